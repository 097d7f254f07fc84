/*
 * Turns HMS splash events into the app's splash reports and SplashListener calls. A loaded ad
 * reports success. A failed load reports an error and finishes the splash at once, and dismissal
 * finishes it after the ad has been shown. onSplashFinished is called from both the failure path
 * and the dismiss path, so the listener must handle either ending.
 */
package app.reward.ads;

import com.huawei.hms.ads.splash.SplashView;

import callback.SplashListener;
import splash.SplashAdBase;
import stark.common.basic.utils.LogUtil;
import stark.common.core.splash.ADBaseSplashActivity;

public final class SplashAdLoadCallback extends SplashView.SplashAdLoadListener {
    public final HuaweiSplashProvider provider;
    public final ADBaseSplashActivity activity;
    public final SplashListener listener;

    public SplashAdLoadCallback(HuaweiSplashProvider huaweiSplashProvider, ADBaseSplashActivity aDBaseSplashActivity, SplashListener splashListener) {
        this.provider = huaweiSplashProvider;
        this.activity = aDBaseSplashActivity;
        this.listener = splashListener;
    }

    @Override // com.huawei.hms.ads.splash.SplashView.SplashAdLoadListener
    public final void onAdDismissed() {
        super.onAdDismissed();
        this.listener.onSplashFinished();
    }

    @Override // com.huawei.hms.ads.splash.SplashView.SplashAdLoadListener
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        LogUtil.e("onAdFailedToLoad: " + i);
        this.provider.getClass();
        SplashAdBase.reportSplashEvent(this.activity, "error");
        this.listener.onSplashFinished();
    }

    @Override // com.huawei.hms.ads.splash.SplashView.SplashAdLoadListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.provider.getClass();
        // Loading alone does not finish the splash; the listener waits for onAdDismissed.
        SplashAdBase.reportSplashEvent(this.activity, "success");
    }
}
