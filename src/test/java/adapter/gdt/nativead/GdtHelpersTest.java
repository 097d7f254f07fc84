/*
 * Robolectric tests for the helper tasks around the bridges: relaying native ad events to the
 * host, LossNotificationTask across every bridge kind, the splash callables and runnables, and
 * both forms of ActivityTask. Each test builds bridges with null constructor arguments and points
 * their ad fields at FakeGdt doubles or lambdas. It then runs the helper directly on the test
 * thread and compares the recorded calls. The shared sent list collects calls from both the Splash
 * double and the gdtAd lambdas, in the order they occur.
 */
package adapter.gdt.nativead;

import static adapter.gdt.nativead.FakeGdt.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsActivityLifecycle;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus;
import com.qq.e.ads.splash.SplashAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtHelpersTest {
    private final List<String> sent = new ArrayList<>();
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh activity and an empty
     * sent list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A splash ad the test gives. */
    private final class Splash extends SplashAD {
        boolean valid = true;
        @Override public boolean isValid() { return valid; }
        @Override public android.graphics.Bitmap getZoomOutBitmap() { sent.add("zoomOutBitmap"); return null; }
        @Override public void zoomOutAnimationFinish() { sent.add("zoomFinish"); }
        @Override public void showAd(ViewGroup container) { sent.add("show in " + container.getId()); }
        @Override public void sendWinNotification(int price) { sent.add("win " + price); }
        @Override public void sendLossNotification(int price, int reason, String adnId) { sent.add("splash " + reason); }
        @Override public Map<String, Object> getExtraInfo() { return Map.of("request_id", "s1"); }
    }

    @Test
    public void relayedClickAndExposureReachTheHostAsEvents() {
        List<SparseArray<Object>> events = new ArrayList<>();
        Ad ad = new Ad();
        // The method reference keeps each event map whole, so the test can read more than one key
        // from it.
        GdtNativeAd2 bridge = new GdtNativeAd2(null, (Function<SparseArray<Object>, Object>) events::add);
        bridge.nativeAd = ad;
        // Binding is what installs the relay as the ad's listener. The null arguments leave out
        // the click lists and the binder.
        bridge.bindViews(activity, new FrameLayout(activity), null, null, null, null);
        ad.listener.onADClicked();
        ad.listener.onADExposed();
        // Events arrive in firing order, click then exposure. Each carries its code under
        // -99999987 and Void.class under -99999985.
        assertEquals(1009, events.get(0).get(-99999987));
        assertEquals(Void.class, events.get(0).get(-99999985));
        assertEquals(1008, events.get(1).get(-99999987));
    }

    @Test
    public void lossNotificationTaskReachesEachBridgesAd() {
        GdtBannerAd banner = new GdtBannerAd(null);
        GdtInterstitialAd interstitial = new GdtInterstitialAd(null);
        GdtFullVideoAd fullVideo = new GdtFullVideoAd(null);
        GdtRewardVideoAd reward = new GdtRewardVideoAd(null);
        // All four simple bridges share one lambda that records only the reason, so the sent
        // entries show which of them reached their ad.
        banner.gdtAd = interstitial.gdtAd = fullVideo.gdtAd = reward.gdtAd = (p, r, a) -> sent.add("loss " + r);
        GdtNativeAd nativeAd = new GdtNativeAd(null, null);
        Ad ad = new Ad();
        nativeAd.nativeAd = ad;
        GdtMediationNativeAd express = new GdtMediationNativeAd(null, null);
        ExpressView view = new ExpressView(activity);
        express.expressView = view;
        SplashAdWrapper splash = new SplashAdWrapper(null);
        splash.splashAd = new Splash();
        MediationBaseAdBridge[] bridges = {banner, nativeAd, express, interstitial, fullVideo, reward, splash};
        for (int type = 0; type < bridges.length; type++) {
            // The loop index serves as both the second and third argument, so the banner gets 0,
            // the native ad 1, and so on up to the splash at 6.
            new LossNotificationTask(bridges[type], type, type).run();
        }
        // The native and express bridges write to their own doubles' logs, not to sent. The native
        // ad gets price 0 and reason 1, the express view gets reason 2, and the splash double
        // reports reason 6.
        assertEquals(List.of("loss 0", "loss 3", "loss 4", "loss 5", "splash 6"), sent);
        assertEquals(List.of("loss 0 1 null"), ad.log);
        assertEquals(List.of("loss 2"), view.log);
    }

    @Test
    public void splashHelpersDriveTheSplashAd() throws Exception {
        SplashAdWrapper wrapper = new SplashAdWrapper(null);
        Splash splash = new Splash();
        wrapper.splashAd = splash;
        // 8.2 is sent as "win 8" once truncated to an int.
        wrapper.cpm = 8.2;
        // The second argument selects the result: 0 asks for the zoom-out bitmap, which is null
        // here, and 1 returns the request id "s1" from the extra map.
        assertNull(new SplashBitmapCallable(wrapper, 0).call());
        assertEquals("s1", new SplashBitmapCallable(wrapper, 1).call());
        // Modes 1 and 2 give the zoom finish and then the win notice at the wrapper's cpm, in that
        // order.
        new SplashZoomRunnable(wrapper, 1).run();
        new SplashZoomRunnable(wrapper, 2).run();
        // The logged container id android.R.id.content shows the splash is shown in the activity's
        // content view.
        new ViewBindRunnable(wrapper, activity, 0, true).run();
        assertEquals(List.of("zoomOutBitmap", "zoomFinish", "win 8", "show in " + android.R.id.content), sent);
        assertEquals(AdIsReadyStatus.AD_IS_READY, new SplashReadyCallable(wrapper).call());

        // Restoring valid before the check shows that a bind tried on an invalid ad leaves the
        // wrapper not ready, so isValid alone does not decide readiness.
        splash.valid = false;
        new ViewBindRunnable(wrapper, activity, 0, true).run();
        splash.valid = true;
        assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, new SplashReadyCallable(wrapper).call());
    }

    @Test
    public void activityTaskLoadsTheSlotOrRegistersCallbacksOnce() {
        List<Object> loaded = new ArrayList<>();
        // An empty anonymous subclass, compared only by identity.
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet() { };
        // The two-argument form passes the slot and the activity to the loader, in that order.
        new ActivityTask((s, a) -> { loaded.add(s); loaded.add(a); }, slot, activity).run();
        assertEquals(List.of(slot, activity), loaded);

        UtilsActivityLifecycle lifecycle = new UtilsActivityLifecycle();
        Utils.ActivityLifecycleCallbacks callbacks = new Utils.ActivityLifecycleCallbacks();
        // Registering the same callbacks twice keeps one entry, and a new object adds a second,
        // giving size 2 with the first registration at index 0.
        new ActivityTask(lifecycle, activity, callbacks).run();
        new ActivityTask(lifecycle, activity, callbacks).run();
        new ActivityTask(lifecycle, activity, new Utils.ActivityLifecycleCallbacks()).run();
        assertEquals(2, lifecycle.mActivityLifecycleCallbacksMap.get(activity).size());
        assertSame(callbacks, lifecycle.mActivityLifecycleCallbacksMap.get(activity).get(0));
    }
}
