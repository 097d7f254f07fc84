/*
 * A runnable walkthrough under Robolectric that drives every adapter bridge with the FakeGdt
 * doubles and prints one line per bridge without asserting anything. It sets bridge fields
 * directly and calls function codes both through applyFunction with a SparseArray and through call
 * with a ValueSet. Before each print it idles the main looper or drains the worker, so deferred
 * work shows up. It covers the unified, older and express native bridges, then the loss, splash
 * and activity helper tasks.
 */
package adapter.gdt.nativead;

import static adapter.gdt.nativead.FakeGdt.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsActivityLifecycle;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.BiddingLossReason;
import com.qq.e.ads.splash.SplashAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The host's part: wraps GDT ads it was given in the adapter's bridges, calls function codes and
 * prints what each bridge did. Run: mvn -q test -Dtest=GdtAdapterExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtAdapterExample {
    /**
     * Parts are joined by their toString forms with no separator, so the spaces live in the
     * callers' literals.
     */
    private static void say(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) line.append(part);
        System.out.println(line);
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> hostEvents = new ArrayList<>();
        Ad ad = new Ad();
        ad.extra.put("request_id", "req-1");
        ad.appStatus = 16;
        // The host callback keeps only the value under key -99999987 from each event map, so
        // hostEvents collects one code per relayed event, in firing order.
        GdtNativeAd2 unified = new GdtNativeAd2(null, (Function<SparseArray<Object>, Object>) m -> hostEvents.add(m.get(-99999987)));
        unified.nativeAd = ad;
        unified.context = activity;
        // 12.5 reaches the ad as "win 12" because the price is truncated to an int.
        unified.cpm = 12.5;
        // GdtNativeAdsTest asserts the same six codes, which run synchronously here and log six ad
        // calls in this order.
        for (int code : new int[]{8148, 8149, 8191, 8192, 8194, 8142}) unified.applyFunction(code, params(), Void.class);
        // The loss goes through call, so the parameters are wrapped in a ValueSet. TIME_OUT
        // arrives at the ad as reason 2.
        unified.call(8144, values(params(8006, lossExtra(BiddingLossReason.TIME_OUT))), Void.class);
        say("GdtNativeAd2 ad calls: ", ad.log);
        say("GdtNativeAd2 status ", unified.applyFunction(8193, params(), Integer.class), ", ready ",
                unified.applyFunction(8121, params(), Object.class), ", request id ", unified.applyFunction(8147, params(), String.class),
                ", duration ", unified.applyFunction(8268, params(), Double.class), ", logo ",
                ((Bitmap) unified.applyFunction(8267, params(), Bitmap.class)).getWidth(), "px wide");
        // The root holds a TextView so the bind has existing content to move into the
        // NativeAdContainer it inserts, which is why child 0 is printed afterwards.
        FrameLayout root = new FrameLayout(activity);
        root.addView(new TextView(activity));
        unified.applyFunction(8159, params(8067, root), Void.class);
        // These fire on the listener the bind set on the ad, and that listener relays each event
        // to hostEvents.
        ad.listener.onADExposed();
        ad.listener.onADClicked();
        // Destroy is reported at once, but the ad's own destroy runs on the main thread, so the
        // looper is idled before the log's last entry is read.
        unified.applyFunction(8109, params(), Void.class);
        shadowOf(Looper.getMainLooper()).idle();
        say("GdtNativeAd2 bound into a ", root.getChildAt(0).getClass().getSimpleName(), "; relayed host events ",
                hostEvents, "; destroyed ", unified.applyFunction(8120, params(), Boolean.class), ", last call ", ad.log.get(ad.log.size() - 1));

        Ad ad1 = new Ad();
        // With useExecutor on, the older bridge sends its work to the worker, which is drained
        // below before the main looper is idled.
        GdtNativeAd older = new GdtNativeAd(null, null);
        older.nativeAd = ad1;
        older.useExecutor = true;
        older.cpm = 3;
        older.call(8148, values(params()), Void.class);
        older.call(8142, values(params()), Void.class);
        older.applyFunction(8144, params(8006, lossExtra(BiddingLossReason.LOW_PRICE)), Void.class);
        drainWorker();
        shadowOf(Looper.getMainLooper()).idle();
        say("GdtNativeAd (executor) ad calls: ", ad1.log, ", ready ", older.isReady());

        // Registering the view in adViewMap lets the later destroy show its removal in the "still
        // mapped" output.
        ExpressView view = new ExpressView(activity);
        GdtMediationNativeAd express = new GdtMediationNativeAd(null, null);
        express.expressView = view;
        express.cpm = 9;
        // With serverBidding on, asking for the view also sends its ecpm back as a bid, logged as
        // "bid 55".
        express.serverBidding = true;
        NativeAdManager.adViewMap.put(view, express);
        // Express calls pass a null ValueSet because these codes read no parameters.
        express.call(6083, null, Void.class);
        express.call(8142, null, Void.class);
        Object shown = express.call(6081, null, Object.class);
        express.call(8109, null, Void.class);
        shadowOf(Looper.getMainLooper()).idle();
        say("GdtMediationNativeAd view calls: ", view.log, ", gave its view ", shown == view,
                ", still mapped ", NativeAdManager.adViewMap.containsKey(view));

        GdtBannerAd banner = new GdtBannerAd(null);
        // The banner's gdtAd is a lambda, so the task's loss notice is printed rather than sent
        // anywhere.
        banner.gdtAd = (price, reason, adnId) -> say("LossNotificationTask: banner told reason ", reason);
        new LossNotificationTask(banner, BiddingHelper.toGdtLossReason(BiddingLossReason.LOW_PRICE), 0).run();

        SplashAdWrapper splash = new SplashAdWrapper(null);
        // Overrides only the three methods the splash helpers below call.
        splash.splashAd = new SplashAD() {
            @Override public boolean isValid() { return true; }
            @Override public void zoomOutAnimationFinish() { say("SplashZoomRunnable: zoom-out finished"); }
            @Override public void showAd(ViewGroup container) { say("ViewBindRunnable: splash shown"); }
        };
        new SplashZoomRunnable(splash, 0).run();
        new ViewBindRunnable(splash, activity, 0, false).run();
        say("SplashReadyCallable: ", new SplashReadyCallable(splash).call());
        // The loader lambda only prints, so the null slot is never read.
        new ActivityTask((slot, a) -> say("ActivityTask 0: loader asked to fill the slot"), null, activity).run();
        UtilsActivityLifecycle lifecycle = new UtilsActivityLifecycle();
        // The three-argument form registers the callbacks for the activity on the given lifecycle,
        // and the printed size counts them.
        new ActivityTask(lifecycle, activity, new Utils.ActivityLifecycleCallbacks()).run();
        say("ActivityTask 1: callbacks registered ", lifecycle.mActivityLifecycleCallbacksMap.get(activity).size());
    }
}
