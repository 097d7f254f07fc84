// Stand-in for GDT's NativeAdContainer: a plain FrameLayout that wraps the developer's ad views.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
