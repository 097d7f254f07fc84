/*
 * Exercises HuaweiAdProvider against HwAds, where giveAd makes an ad available for one id and
 * takeAd consumes it. Each show method logs "ID_AD_<kind>: success" or ": error" under the tag
 * AdEvent, and the full-screen kinds call the event callback once when the ad ends or fails.
 * Reports go through the main looper, so events() idles it before reading logs. With testMode set,
 * every ad id is swapped for a fixed test id, so ads given under the app's own ids go unused.
 */
package app.reward.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.splash.SplashView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import stark.common.basic.event.IEventStat;
import stark.common.core.appconfig.AppConfigManager$ADConfig;
import stark.common.core.splash.ADBaseSplashActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuaweiAdProviderTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh provider and testMode
     * never carries over.
     */
    private final HuaweiAdProvider provider = new HuaweiAdProvider();
    private Activity activity;
    private int ended;
    /**
     * Counts how often an ad event ended; each full-screen test expects exactly one call per show.
     */
    private final IEventStat.IStatEventCallback callback = () -> ended++;

    @Before
    public void setUp() {
        // Clearing the log keeps events() and the LogUtil reads limited to this test's lines.
        ShadowLog.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Idles the main looper first so posted reports are logged, then returns the AdEvent messages
     * in the order they were written.
     */
    private List<String> events() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdEvent")) {
            out.add(item.msg);
        }
        return out;
    }

    // --- one test per job

    @Test
    public void initLogsTheAppIdOrTheTestId() {
        provider.init(activity, new AppConfigManager$ADConfig("app-42"));
        provider.testMode = true;
        // The second init, with testMode on, logs the test app id instead of the configured one.
        provider.init(activity, new AppConfigManager$ADConfig("app-42"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LogUtil");
        assertEquals("init ret = app-42", logs.get(0).msg);
        assertEquals("init ret = YOUR_APP_ID", logs.get(1).msg);
        // init hands HwAds the application, not the activity.
        assertSame(activity.getApplication(), HwAds.context);
    }

    @Test
    public void bannerReplacesTheContainersViews() {
        FrameLayout container = new FrameLayout(activity);
        container.addView(new TextView(activity));
        // The container's existing TextView is removed, and 360 by 57 maps to BANNER_SIZE_360_57.
        provider.showBanner(activity, "banner-1", container, 360, 57);
        assertEquals(1, container.getChildCount());
        BannerView banner = (BannerView) container.getChildAt(0);
        assertEquals("banner-1", banner.adId);
        assertSame(BannerAdSize.BANNER_SIZE_360_57, banner.bannerAdSize);
        // the banner asks for its ad: with none to serve it is taken out and reported
        assertEquals(List.of("ID_AD_Banner: error"), events());
        assertEquals(0, container.getChildCount());
        // With an ad now given for this id, the second showBanner adds a banner that stays in the
        // container.
        HwAds.giveAd("banner-1");
        provider.showBanner(activity, "banner-1", container, 360, 57);
        assertEquals(List.of("ID_AD_Banner: error", "ID_AD_Banner: success"), events());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void interstitialWithAnAdReportsSuccessAndEnds() {
        HwAds.giveAd("inter-1");
        provider.showInterstitial(activity, "inter-1", callback);
        assertEquals(List.of("ID_AD_Interstitial: success"), events());
        assertEquals(1, ended);
    }

    @Test
    public void fullVideoWithoutAnAdReportsErrorAndEnds() {
        // No ad was given for this id, so the load fails; the callback still runs so the caller is
        // not left waiting.
        provider.showFullVideo(activity, "video-1", callback);
        assertEquals(List.of("ID_AD_FullVideo: error"), events());
        assertEquals(1, ended);
    }

    @Test
    public void rewardWithAnAdReportsSuccessAndEnds() {
        HwAds.giveAd("reward-1");
        provider.showReward(activity, "reward-1", callback);
        assertEquals(List.of("ID_AD_Rewarded: success"), events());
        assertEquals(1, ended);
    }

    @Test
    public void splashWithAnAdReportsSuccessAndFinishesOnDismiss() {
        ADBaseSplashActivity splash = Robolectric.buildActivity(ADBaseSplashActivity.class).setup().get();
        // The splash provider reaches the ad provider through AdHolder.instance, so it must be set
        // before loadSplashAd.
        AdHolder.instance = provider;
        FrameLayout frame = new FrameLayout(splash);
        int[] finished = {0};
        HwAds.giveAd("splash-1");
        new HuaweiSplashProvider().loadSplashAd(splash, frame, "splash-1", () -> finished[0]++);
        assertTrue(frame.getChildAt(0) instanceof SplashView);
        assertEquals(List.of("ID_AD_Splash: success"), events());
        // The finish callback runs once, when the splash is dismissed after a successful show.
        assertEquals(1, finished[0]);
    }

    // --- the rules those jobs rest on

    @Test
    public void testModeSwapsEveryAdIdForTheTestId() {
        provider.testMode = true;
        FrameLayout container = new FrameLayout(activity);
        // Even "banner-1" is replaced: the banner asks for the test id, which has no ad given,
        // hence the banner error below.
        provider.showBanner(activity, "banner-1", container, 0, 0);
        assertEquals("testw6vs28auh3", ((BannerView) container.getChildAt(0)).adId);
        // Ads given under the test ids the full video and reward requests use let those two
        // succeed.
        HwAds.giveAd("testb4znbuh3n2");
        HwAds.giveAd("testx9dtjwj8hp");
        provider.showFullVideo(activity, "video-1", callback);
        provider.showReward(activity, "reward-1", callback);
        assertEquals(List.of("ID_AD_Banner: error", "ID_AD_FullVideo: success", "ID_AD_Rewarded: success"), events());
    }

    @Test
    public void rewardFailuresReportErrorAndEnd() {
        provider.showReward(activity, "reward-1", callback);
        // The load callback is built directly so its status callback's failed-to-show path can be
        // driven; the load failure and the show failure are each reported and each end the event
        // once.
        RewardAdLoadCallback load = new RewardAdLoadCallback(provider, activity, callback, null);
        new RewardAdStatusCallback(load).onRewardAdFailedToShow(1);
        assertEquals(List.of("ID_AD_Rewarded: error", "ID_AD_Rewarded: error"), events());
        assertEquals(2, ended);
    }

    @Test
    public void splashFailureFinishesAtOnceAndAFinishingActivityGetsNoView() {
        ADBaseSplashActivity splash = Robolectric.buildActivity(ADBaseSplashActivity.class).setup().get();
        provider.testMode = true;
        AdHolder.instance = provider;
        FrameLayout frame = new FrameLayout(splash);
        int[] finished = {0};
        // Finishing before the load means no SplashView is attached, yet the failure is still
        // reported and the finish callback still runs.
        splash.finish();
        HwAds.giveAd("splash-1");  // ignored: test mode asks for the test id
        new HuaweiSplashProvider().loadSplashAd(splash, frame, "splash-1", () -> finished[0]++);
        assertEquals(0, frame.getChildCount());
        assertEquals(List.of("ID_AD_Splash: error"), events());
        assertEquals(1, finished[0]);
        // The load failure is logged with code 3.
        assertEquals("onAdFailedToLoad: 3", ShadowLog.getLogsForTag("LogUtil").get(0).msg);
        // takeAd returns false, so no ad is held under the test splash id.
        assertFalse(HwAds.takeAd("testq6zq98hecj"));
        HwAds.takeAd("splash-1");  // leave no ad for the other tests
    }
}
