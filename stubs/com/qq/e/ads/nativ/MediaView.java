// Stand-in for GDT's MediaView: a plain FrameLayout that the ad's video would be drawn into.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
