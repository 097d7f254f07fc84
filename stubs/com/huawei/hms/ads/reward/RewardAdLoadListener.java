// Stand-in for Huawei HMS Ads' RewardAdLoadListener: load events, doing nothing unless overridden.
package com.huawei.hms.ads.reward;

public class RewardAdLoadListener {
    public void onRewardAdFailedToLoad(int errorCode) {
    }

    public void onRewardedLoaded() {
    }
}
