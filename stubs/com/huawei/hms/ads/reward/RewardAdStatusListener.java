// Stand-in for Huawei HMS Ads' RewardAdStatusListener: show events, doing nothing unless overridden.
package com.huawei.hms.ads.reward;

public class RewardAdStatusListener {
    public void onRewardAdClosed() {
    }

    public void onRewardAdFailedToShow(int errorCode) {
    }

    public void onRewardAdOpened() {
    }
}
