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
public class GdtNativeAd2Test {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Ad ad = new Ad();
    private final GdtNativeAd2 bridge = new GdtNativeAd2(null, null);

    { bridge.nativeAd = ad; }

    private Object apply(int code, Class<?> type, Object... kv) {
        return bridge.applyFunction(code, params(kv), type);
    }

    private Object call(int code, Class<?> type, Object... kv) {
        return bridge.call(code, values(params(kv)), type);
    }

    @Test
    public void videoDownloadAndFeedbackCodesReachTheAd() {
        for (int code : new int[]{8148, 8149, 8191, 8192, 8194}) {
            apply(code, Void.class);
            call(code, Void.class);
        }
        assertEquals(List.of("resume", "resume", "pauseVideo", "pauseVideo", "pauseAppDownload", "pauseAppDownload",
                "resumeAppDownload", "resumeAppDownload", "negativeFeedback", "negativeFeedback"), ad.log);
        ad.appStatus = 16;
        assertEquals(4, call(8193, Integer.class));
    }

    @Test
    public void readyWinAndLossNotices() {
        bridge.cpm = 12.9;
        assertEquals(AdIsReadyStatus.AD_IS_READY, apply(8121, AdIsReadyStatus.class));
        apply(8142, Void.class);
        call(8144, Void.class, 8006, lossExtra(BiddingLossReason.TIME_OUT));
        apply(8144, Void.class, 8006, lossExtra("late"));
        assertEquals(List.of("win 12", "loss 0 2 null"), ad.log);
    }

    @Test
    public void bindViewsWrapsTheLayoutAndKeepsDeveloperViewsOnRebind() {
        FrameLayout root = new FrameLayout(ctx), media = new FrameLayout(ctx);
        Button cta = new Button(ctx);
        media.setId(101);
        cta.setId(102);
        root.addView(media);
        root.addView(cta);
        bridge.context = ctx;
        bridge.imageMode = 5;
        Function<SparseArray<Object>, Object> binder = m -> (Integer) m.get(-99999987) == 1 ? 101 : 102;
        apply(8159, Void.class, 8067, root, 8068, new ArrayList<View>(), 8071, binder);

        NativeAdContainer box = (NativeAdContainer) root.getChildAt(0);
        assertEquals(1, root.getChildCount());
        assertSame(box, ad.container);
        assertSame(bridge.mediaView, media.getChildAt(0));
        assertEquals(List.of(cta), ad.ctaViews);
        assertTrue(ad.listener instanceof GdtNativeAdEventRelay);
        assertEquals(List.of("bindAdToView", "bindMediaView"), ad.log);

        box.addView(new View(ctx));
        call(8159, Void.class, 8067, root, 8071, (Bridge) (code, vs, type) -> code == 1 ? 101 : 102);
        assertSame(box, root.getChildAt(0));
        assertEquals(2, box.getChildCount());
    }

    @Test
    public void requestIdMediaViewDurationAndLogo() {
        ad.extra.put("request_id", 77);
        assertEquals("77", apply(8147, String.class));
        assertNull(apply(6164, Object.class));
        bridge.context = ctx;
        MediaView view = (MediaView) apply(6164, Object.class);
        assertSame(view, call(6164, Object.class));
        assertEquals(30.0, call(8268, Double.class));
        assertEquals(48, ((Bitmap) apply(8267, Bitmap.class)).getWidth());
    }

    @Test
    public void destroyIsReportedAtOnceAndRunsOnTheMainThread() {
        bridge.context = ctx;
        bridge.getMediaView();
        apply(8109, Void.class);
        assertEquals(true, call(8120, Boolean.class));
        assertTrue(ad.log.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(bridge.mediaView);
        call(8109, Void.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("destroy", "destroy"), ad.log);
        assertNull(bridge.mediaView);
    }

    @Test
    public void asyncModeUsesTheWorkerAndTheMainThread() throws Exception {
        bridge.asyncMode = true;
        bridge.cpm = 3;
        ad.extra.put("request_id", "r1");
        apply(8148, Void.class);
        call(8142, Void.class);
        apply(8144, Void.class, 8006, lossExtra(BiddingLossReason.LOW_PRICE));
        call(8159, Void.class, 8067, new FrameLayout(ctx));
        drainWorker();
        assertEquals(List.of("win 3", "loss 0 1 null"), ad.log);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("win 3", "loss 0 1 null", "resume", "bindAdToView"), ad.log);
        assertEquals(AdIsReadyStatus.AD_IS_READY, call(8121, AdIsReadyStatus.class));
        assertEquals("r1", call(8147, String.class));
        assertEquals(0, apply(8193, Integer.class));
    }
}
