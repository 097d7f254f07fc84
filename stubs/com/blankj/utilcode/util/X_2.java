// Stand-in for utilcode's package-private UtilsActivityLifecycleImpl (short name X_2): its map of
// activity -> lifecycle callbacks (field c).
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class X_2 {
    public final Map<Activity, List<Utils.ActivityLifecycleCallbacks>> c = new ConcurrentHashMap<>();
}
