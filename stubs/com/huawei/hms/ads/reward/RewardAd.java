// Stand-in for Huawei HMS Ads' RewardAd: a load answers on the main thread, failing with NO_AD
// unless a test gave an ad for the id (HwAds.giveAd). There is no ad screen, so a shown ad opens
// and then closes at once; showing it again fails.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class RewardAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        main.post(() -> {
            loaded = HwAds.takeAd(adId);
            if (loaded) {
                listener.onRewardedLoaded();
            } else {
                listener.onRewardAdFailedToLoad(HwAds.NO_AD);
            }
        });
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            listener.onRewardAdFailedToShow(HwAds.NO_AD);
            return;
        }
        loaded = false;
        // No reward is granted here, while HMS Ads also calls the status listener's onRewarded
        // when the user earns one.
        listener.onRewardAdOpened();
        main.post(listener::onRewardAdClosed);
    }
}
