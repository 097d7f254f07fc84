/*
 * Drives one interstitial or full-video ad after its load request. It shows the ad as soon as it
 * loads, reports a success event when the ad opens and an error event if it fails. It ends the
 * caller's stat callback when the ad is closed or fails. The event key chosen by the provider
 * decides which statistic the reports go to. The held activity is both where the ad shows and the
 * context for reports.
 */
package app.reward.ads;

import android.app.Activity;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.InterstitialAd;

import core.AdProvider;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;

public final class InterstitialAdCallback extends AdListener {
    public final HuaweiAdProvider provider;
    public final InterstitialAd interstitialAd;
    public final Activity activity;
    public final String eventKey;
    public final IEventStat.IStatEventCallback callback;

    public InterstitialAdCallback(HuaweiAdProvider huaweiAdProvider, InterstitialAd interstitialAd, Activity activity, String eventKey, IEventStat.IStatEventCallback iStatEventCallback) {
        this.provider = huaweiAdProvider;
        this.interstitialAd = interstitialAd;
        this.activity = activity;
        this.eventKey = eventKey;
        this.callback = iStatEventCallback;
    }

    @Override // com.huawei.hms.ads.AdListener
    public final void onAdClosed() {
        super.onAdClosed();
        // getClass() on the provider only throws if provider is null; the static AdProvider
        // helpers do the actual work.
        this.provider.getClass();
        AdProvider.notifyEventEnd(this.callback);
    }

    @Override // com.huawei.hms.ads.AdListener
    public final void onAdFailed(int i) {
        super.onAdFailed(i);
        String eventKey = this.eventKey;
        this.provider.getClass();
        AdProvider.reportEvent(this.activity, eventKey, "error");
        // Failure both reports an error and ends the callback, so the caller is released even
        // though no ad was shown.
        AdProvider.notifyEventEnd(this.callback);
        LogUtil.e("onAdFailed: showInterstitialAd " + i);
    }

    @Override // com.huawei.hms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Showing straight from onAdLoaded makes the ad appear as soon as loading finishes, on the
        // activity given at request time.
        this.interstitialAd.show(this.activity);
    }

    @Override // com.huawei.hms.ads.AdListener
    public final void onAdOpened() {
        super.onAdOpened();
        String eventKey = this.eventKey;
        this.provider.getClass();
        AdProvider.reportEvent(this.activity, eventKey, "success");
    }
}
