/*
 * Robolectric tests for the three native ad bridges: GdtNativeAd2, the older GdtNativeAd and the
 * express GdtMediationNativeAd. The instance initializer shares one Ad double between the unified
 * and older bridges, gives all three bridges a cpm of 12.9, and stores Integer request ids so
 * tests can check they come back as Strings. Tests drive function codes through applyFunction and
 * call, then read the doubles' logs. Where a bridge defers work, they first idle the main looper
 * or drain the worker.
 */
package adapter.gdt.nativead;

import static adapter.gdt.nativead.FakeGdt.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.BiddingLossReason;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtNativeAdsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Ad ad = new Ad();
    private final GdtNativeAd2 unified = new GdtNativeAd2(null, null);
    private final GdtNativeAd older = new GdtNativeAd(null, null);
    private final ExpressView view = new ExpressView(ctx);
    private final GdtMediationNativeAd express = new GdtMediationNativeAd(null, null);

    {
        unified.nativeAd = older.nativeAd = ad;
        express.expressView = view;
        unified.cpm = older.cpm = express.cpm = 12.9;
        ad.extra.put("request_id", 77);
        view.extra.put("request_id", 5);
    }

    /**
     * Runs everything posted to the main looper, where the tests below show destroy, resume, binds
     * and render landing when a bridge defers them.
     */
    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unifiedControlsStatusReadinessAndBidNotices() {
        // The six codes must reach the ad as its six operations in order. The 12.9 cpm is sent as
        // 12, and the TIME_OUT loss arrives with price 0, reason 2 and no network id.
        for (int code : new int[]{8148, 8149, 8191, 8192, 8194, 8142}) {
            unified.applyFunction(code, params(), Void.class);
        }
        unified.call(8144, values(params(8006, lossExtra(BiddingLossReason.TIME_OUT))), Void.class);
        assertEquals(List.of("resume", "pauseVideo", "pauseAppDownload", "resumeAppDownload", "negativeFeedback",
                "win 12", "loss 0 2 null"), ad.log);
        // appStatus 16 maps to 4 here, read through call with a null ValueSet.
        ad.appStatus = 16;
        assertEquals(4, unified.call(8193, null, Integer.class));
        assertEquals(AdIsReadyStatus.AD_IS_READY, unified.applyFunction(8121, params(), Object.class));
    }

    @Test
    public void unifiedBindWrapsTheLayoutPlacesMediaAndCtaAndKeepsDeveloperViews() {
        FrameLayout root = new FrameLayout(ctx), media = new FrameLayout(ctx);
        Button cta = new Button(ctx);
        media.setId(101);
        cta.setId(102);
        root.addView(media);
        root.addView(cta);
        unified.context = ctx;
        unified.imageMode = 5;
        // The binder answers with a view id taken from key -99999987: 1 gets the media container
        // 101, and any other value gets the CTA button 102.
        Function<SparseArray<Object>, Object> binder = m -> (Integer) m.get(-99999987) == 1 ? 101 : 102;
        unified.applyFunction(8159, params(8067, root, 8071, binder), Void.class);
        // The bind wraps root's children in a NativeAdContainer that becomes root's only child and
        // is handed to the ad. The assertions also expect the bridge's MediaView inside view 101,
        // the button as the only CTA view, and the relay as listener.
        NativeAdContainer box = (NativeAdContainer) root.getChildAt(0);
        assertEquals(1, root.getChildCount());
        assertSame(box, ad.container);
        assertSame(unified.mediaView, media.getChildAt(0));
        assertEquals(List.of(cta), ad.ctaViews);
        assertTrue(ad.listener instanceof GdtNativeAdEventRelay);
        assertEquals(List.of("bindAdToView", "bindMediaView"), ad.log);

        // A second bind, this time through call with a Bridge binder, must reuse the existing
        // container and keep the extra child, so repeated binds neither nest containers nor drop
        // views.
        box.addView(new View(ctx));
        unified.call(8159, values(params(8067, root, 8071, (Bridge) (code, vs, type) -> 0)), Void.class);
        assertSame(box, root.getChildAt(0));
        assertEquals(2, box.getChildCount());
    }

    @Test
    public void olderBindAppendsCreativeViewsToTheClicksAndDropsAddedViews() {
        FrameLayout root = new FrameLayout(ctx);
        View title = new View(ctx);
        root.addView(title);
        List<View> clicks = new ArrayList<>();
        // With serverBidding on, the older bridge sends the ad's ecpm back as a bid before
        // binding, which appears as "bid 40".
        older.serverBidding = true;
        // Key 8069 passes the caller's click list and 8070 the creative views. The bridge appends
        // the title to that same list and binds it as the CTA views.
        older.call(8159, values(params(8067, root, 8069, clicks, 8070, List.of(title))), Void.class);
        NativeAdContainer box = (NativeAdContainer) root.getChildAt(0);
        assertSame(box, title.getParent());
        assertSame(clicks, ad.ctaViews);
        assertEquals(List.of(title), clicks);
        assertEquals(List.of("bid 40", "bindAdToView"), ad.log);
        // Rebinding the older bridge removes views added to its container after the first bind,
        // leaving only the title.
        box.addView(new View(ctx));
        box.addView(new View(ctx));
        older.applyFunction(8159, params(8067, root), Void.class);
        assertEquals(List.of(title), List.of(box.getChildAt(0)));
        assertEquals(1, box.getChildCount());
    }

    @Test
    public void requestIdMediaViewDurationAndLogo() {
        // The Integer 77 in the extra map comes back from both bridges as the String "77".
        assertEquals("77", unified.applyFunction(8147, params(), String.class));
        assertEquals("77", older.call(8147, null, String.class));
        // Before a context is set, no MediaView is returned.
        assertNull(unified.applyFunction(6164, params(), Object.class));
        unified.context = older.context = ctx;
        // The unified bridge returns the same MediaView on every request. The older bridge is
        // checked only for the type.
        MediaView mediaView = (MediaView) unified.applyFunction(6164, params(), Object.class);
        assertSame(mediaView, unified.call(6164, null, Object.class));
        assertTrue(older.call(6164, null, Object.class) instanceof MediaView);
        assertEquals(30.0, unified.call(8268, null, Double.class));
        // The logo bitmaps differ by bridge: 48 px wide from the unified one and 16 px high from
        // the older one.
        assertEquals(48, ((Bitmap) unified.applyFunction(8267, params(), Bitmap.class)).getWidth());
        assertEquals(16, ((Bitmap) older.call(8267, null, Bitmap.class)).getHeight());
    }

    @Test
    public void destroyIsReportedAtOnceAndRunsOnTheMainThread() {
        unified.context = ctx;
        unified.getMediaView();
        // Destroy reports true at once while the ad stays untouched until the main looper runs.
        // The earlier MediaView is still held afterwards. Because both bridges share ad, two
        // destroy entries appear.
        unified.applyFunction(8109, params(), Void.class);
        assertEquals(true, unified.call(8120, null, Boolean.class));
        assertTrue(ad.log.isEmpty());
        idleMain();
        assertNotNull(unified.mediaView);
        older.call(8109, null, Void.class);
        assertEquals(true, older.applyFunction(8120, params(), Boolean.class));
        idleMain();
        assertEquals(List.of("destroy", "destroy"), ad.log);
    }

    @Test
    public void asyncModesUseTheSingleWorkerAndTheMainThread() throws Exception {
        // The chained assignment turns async on for all three bridges.
        unified.asyncMode = older.useExecutor = express.asyncEnabled = true;
        unified.applyFunction(8148, params(), Void.class);
        express.applyFunction(6083, params(), Void.class);
        express.call(8142, null, Void.class);
        express.applyFunction(8144, params(8006, lossExtra(BiddingLossReason.LOW_PRICE)), Void.class);
        older.call(8142, null, Void.class);
        older.applyFunction(8144, params(8006, lossExtra(BiddingLossReason.LOW_PRICE)), Void.class);
        unified.call(8159, values(params(8067, new FrameLayout(ctx))), Void.class);
        older.applyFunction(8159, params(8067, new FrameLayout(ctx)), Void.class);
        // Draining the worker completes only the win and loss notices. The resume, the two binds
        // and the express render appear only after the main looper is idled.
        drainWorker();
        assertEquals(List.of("win 12", "loss 0 1 null"), ad.log);
        assertEquals(List.of("win 12", "loss 1"), view.log);
        idleMain();
        assertEquals(List.of("win 12", "loss 0 1 null", "resume", "bindAdToView", "bindAdToView"), ad.log);
        assertEquals(List.of("win 12", "loss 1", "render"), view.log);
        // Once the worker is idle, reads in async mode give the real values. The unified status is
        // 0 because appStatus was left at 0, and the express id 5 returns as "5".
        assertEquals(AdIsReadyStatus.AD_IS_READY, unified.call(8121, null, Object.class));
        assertEquals(AdIsReadyStatus.AD_IS_READY, older.call(8121, null, Object.class));
        assertEquals("77", unified.call(8147, null, String.class));
        assertEquals("77", older.applyFunction(8147, params(), String.class));
        assertEquals(0, unified.applyFunction(8193, params(), Integer.class));
        assertEquals("5", express.applyFunction(8147, params(), String.class));
    }

    @Test
    public void expressRendersNotifiesAndEchoesItsBid() {
        // Render, win and loss go straight to the view. With serverBidding set, handing out the
        // view also echoes ecpm 55 as a bid.
        express.call(6083, null, Void.class);
        express.applyFunction(8142, params(), Void.class);
        express.call(8144, values(params(8006, lossExtra(BiddingLossReason.TIME_OUT))), Void.class);
        express.serverBidding = true;
        assertSame(view, express.applyFunction(6081, params(), Object.class));
        assertEquals(List.of("render", "win 12", "loss 2", "bid 55"), view.log);
        assertEquals(true, express.call(8135, null, Boolean.class));
        assertEquals("5", express.call(8147, null, String.class));
    }

    @Test
    public void expressDestroyLeavesTheManagersMap() {
        // Destroy removes the view's entry from adViewMap at once, but the view's own destroy
        // waits for the main looper.
        NativeAdManager.adViewMap.put(view, express);
        express.applyFunction(8109, params(), Void.class);
        assertEquals(true, express.call(8120, null, Boolean.class));
        assertFalse(NativeAdManager.adViewMap.containsKey(view));
        assertTrue(view.log.isEmpty());
        idleMain();
        assertEquals(List.of("destroy"), view.log);
    }
}
