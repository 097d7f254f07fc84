/*
 * Implements the AdProvider operations on top of the HMS Ads kit. init stores the ad configuration
 * and starts the SDK. The banner, interstitial, full-video and reward methods each build a fresh
 * ad object, use a fixed test ad id when testMode is set, and request an ad with default AdParam.
 * Banners go straight into the caller's container. Interstitial, full-video and reward ads hand
 * the rest of their life to the listener classes in this package, which show the ad once loaded,
 * report success or error events and end the caller's stat callback.
 */
package app.reward.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.reward.RewardAd;

import core.AdProvider;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;
import stark.common.core.appconfig.AppConfigManager$ADConfig;

public final class HuaweiAdProvider extends AdProvider {

    @Override
    public final void init(Context context, AppConfigManager$ADConfig adConfig) {
        this.adConfig = adConfig;
        HwAds.init(context);
        // The log reads idApp() from the stored config only when testMode is off; in test mode it
        // logs a placeholder string instead.
        LogUtil.e("init ret = ", testMode ? "YOUR_APP_ID" : adConfig.idApp());
    }

    /**
     * The container is emptied first so it holds only this banner, which always uses the fixed
     * 360x57 size. The ad is requested once the listener is set.
     */
    @Override
    public final void showBanner(Activity activity, String adId, ViewGroup viewGroup, float width, float height) {
        BannerView bannerView = new BannerView(activity);
        // In test mode the caller's adId is ignored and a fixed test slot id is used. Each method
        // below that loads an ad follows the same pattern, with its own id per ad format.
        bannerView.setAdId(testMode ? "testw6vs28auh3" : adId);
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        viewGroup.removeAllViews();
        viewGroup.addView(bannerView);
        bannerView.setAdListener(new BannerAdCallback(viewGroup));
        bannerView.loadAd(new AdParam.Builder().build());
    }

    @Override
    public final void showNativeAd(Activity activity, String adId, ViewGroup viewGroup, float width, float height, IEventStat.IStatEventCallback iStatEventCallback) {
    }

    @Override
    public final void showFullVideo(Activity activity, String adId, IEventStat.IStatEventCallback iStatEventCallback) {
        // Full video uses the same interstitial ad type and test id as showInterstitial. Only the
        // event key given to the listener differs, so its reports are counted under
        // ID_AD_FullVideo.
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdId(testMode ? "testb4znbuh3n2" : adId);
        interstitialAd.loadAd(new AdParam.Builder().build());
        // Nothing is displayed here: the listener shows the ad from onAdLoaded, and the activity
        // is kept both to show it and to report events.
        interstitialAd.setAdListener(new InterstitialAdCallback(this, interstitialAd, activity, "ID_AD_FullVideo", iStatEventCallback));
    }

    @Override
    public final void showInterstitial(Activity activity, String adId, IEventStat.IStatEventCallback iStatEventCallback) {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdId(testMode ? "testb4znbuh3n2" : adId);
        interstitialAd.loadAd(new AdParam.Builder().build());
        // Same flow as showFullVideo, with ID_AD_Interstitial as the event key.
        interstitialAd.setAdListener(new InterstitialAdCallback(this, interstitialAd, activity, "ID_AD_Interstitial", iStatEventCallback));
    }

    @Override
    public final void showReward(Activity activity, String adId, IEventStat.IStatEventCallback iStatEventCallback) {
        // The reward ad takes its id in the constructor rather than through setAdId. It is handed
        // to the load callback so the callback can show this same instance once it has loaded.
        RewardAd rewardAd = new RewardAd(activity, testMode ? "testx9dtjwj8hp" : adId);
        // The load listener goes in with the request. On success it shows the ad with a status
        // listener; on failure it reports an error and ends iStatEventCallback.
        rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadCallback(this, activity, iStatEventCallback, rewardAd));
    }
}
