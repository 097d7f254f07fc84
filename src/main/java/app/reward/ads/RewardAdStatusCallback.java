/*
 * Follows a reward ad after it is shown, reading everything it needs through the
 * RewardAdLoadCallback that created it. Opening reports an ID_AD_Rewarded success and closing ends
 * the stat callback. A failure to show reports an error and also ends the callback, so both exit
 * paths release the caller.
 */
package app.reward.ads;

import com.huawei.hms.ads.reward.RewardAdStatusListener;

import core.AdProvider;
import stark.common.basic.utils.LogUtil;

public final class RewardAdStatusCallback extends RewardAdStatusListener {
    public final RewardAdLoadCallback loadCallback;

    @Override // com.huawei.hms.ads.reward.RewardAdStatusListener
    public final void onRewardAdClosed() {
        super.onRewardAdClosed();
        RewardAdLoadCallback rewardAdLoadCallback = loadCallback;
        rewardAdLoadCallback.provider.getClass();
        // Closing ends the callback with no event report of its own; the success report was
        // already sent when the ad opened.
        AdProvider.notifyEventEnd(rewardAdLoadCallback.callback);
    }

    @Override // com.huawei.hms.ads.reward.RewardAdStatusListener
    public final void onRewardAdFailedToShow(int i) {
        super.onRewardAdFailedToShow(i);
        RewardAdLoadCallback rewardAdLoadCallback = loadCallback;
        HuaweiAdProvider huaweiAdProvider = rewardAdLoadCallback.provider;
        huaweiAdProvider.getClass();
        // This uses the same event key and error value as a load failure, so show and load
        // failures are counted together.
        AdProvider.reportEvent(rewardAdLoadCallback.activity, "ID_AD_Rewarded", "error");
        huaweiAdProvider.getClass();
        AdProvider.notifyEventEnd(rewardAdLoadCallback.callback);
        LogUtil.e("onRewardAdFailedToLoad " + i);
    }

    @Override // com.huawei.hms.ads.reward.RewardAdStatusListener
    public final void onRewardAdOpened() {
        super.onRewardAdOpened();
        RewardAdLoadCallback rewardAdLoadCallback = loadCallback;
        rewardAdLoadCallback.provider.getClass();
        AdProvider.reportEvent(rewardAdLoadCallback.activity, "ID_AD_Rewarded", "success");
    }

    public RewardAdStatusCallback(RewardAdLoadCallback rewardAdLoadCallback) {
        this.loadCallback = rewardAdLoadCallback;
    }
}
