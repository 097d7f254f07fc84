// Stand-in for Huawei HMS Ads' SplashView: an empty view whose load answers on the main thread,
// failing with NO_AD unless a test gave an ad for the id (HwAds.giveAd). A given ad loads and, with
// no ad screen to show, is dismissed right after.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class SplashView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    public int orientation;

    public SplashView(Context context) {
        super(context);
    }

    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        this.orientation = orientation;
        main.post(() -> {
            if (HwAds.takeAd(adId)) {
                listener.onAdLoaded();
                main.post(listener::onAdDismissed);
            } else {
                listener.onAdFailedToLoad(HwAds.NO_AD);
            }
        });
    }

    public static class SplashAdLoadListener {
        public void onAdDismissed() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdLoaded() {
        }
    }
}
