/*
 * Handles the load result of a reward ad. On success it shows the same RewardAd with a
 * RewardAdStatusCallback, which owns the rest of the ad's life. On failure it reports an
 * ID_AD_Rewarded error, ends the caller's stat callback and logs the code. Its fields are public
 * so the status callback can reach the provider, activity and stat callback.
 */
package app.reward.ads;

import android.app.Activity;

import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;

import core.AdProvider;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;

public final class RewardAdLoadCallback extends RewardAdLoadListener {
    public final HuaweiAdProvider provider;
    public final Activity activity;
    public final IEventStat.IStatEventCallback callback;
    public final RewardAd rewardAd;

    public RewardAdLoadCallback(HuaweiAdProvider huaweiAdProvider, Activity activity, IEventStat.IStatEventCallback iStatEventCallback, RewardAd rewardAd) {
        this.provider = huaweiAdProvider;
        this.activity = activity;
        this.callback = iStatEventCallback;
        this.rewardAd = rewardAd;
    }

    @Override // com.huawei.hms.ads.reward.RewardAdLoadListener
    public final void onRewardAdFailedToLoad(int i) {
        super.onRewardAdFailedToLoad(i);
        this.provider.getClass();
        AdProvider.reportEvent(this.activity, "ID_AD_Rewarded", "error");
        AdProvider.notifyEventEnd(this.callback);
        LogUtil.e("onRewardAdFailedToLoad " + i);
    }

    @Override // com.huawei.hms.ads.reward.RewardAdLoadListener
    public final void onRewardedLoaded() {
        super.onRewardedLoaded();
        RewardAdStatusCallback statusCallback = new RewardAdStatusCallback(this);
        // The status callback is given this object, so open, close and show-failure events go to
        // the same activity and stat callback.
        this.rewardAd.show(this.activity, statusCallback);
    }
}
