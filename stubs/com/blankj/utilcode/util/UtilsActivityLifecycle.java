// Stand-in for utilcode's package-private UtilsActivityLifecycleImpl: its map of activity -> lifecycle
// callbacks (mActivityLifecycleCallbacksMap), the only part the code reaches.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UtilsActivityLifecycle {
    public final Map<Activity, List<Utils.ActivityLifecycleCallbacks>> mActivityLifecycleCallbacksMap = new ConcurrentHashMap<>();
}
