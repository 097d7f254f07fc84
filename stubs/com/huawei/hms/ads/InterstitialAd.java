// Stand-in for Huawei HMS Ads' InterstitialAd: a load answers on the main thread, failing with
// NO_AD unless a test gave an ad for the id (HwAds.giveAd). There is no ad screen, so a shown ad
// opens and then closes at once.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adId;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        main.post(() -> {
            loaded = HwAds.takeAd(adId);
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailed(HwAds.NO_AD);
            }
        });
    }

    public void show(Activity activity) {
        if (loaded) {
            loaded = false;
            listener.onAdOpened();
            main.post(listener::onAdClosed);
        }
    }
}
