package adapter.gdt.nativead;

import static adapter.gdt.nativead.FakeGdt.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtNativeAdTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Ad ad = new Ad();
    private final GdtNativeAd bridge = new GdtNativeAd(null, null);

    { bridge.nativeAd = ad; bridge.context = ctx; }

    private Object call(int code, Class<?> type, Object... kv) {
        return bridge.call(code, values(params(kv)), type);
    }

    @Test
    public void codesReachTheAd() {
        bridge.cpm = 7.5;
        ad.extra.put("request_id", "q9");
        for (int code : new int[]{8191, 8192, 8148, 8149, 8194, 8142}) {
            bridge.applyFunction(code, params(), Void.class);
        }
        call(8144, Void.class, 8006, lossExtra(BiddingLossReason.OTHER));
        assertEquals(List.of("pauseAppDownload", "resumeAppDownload", "resume", "pauseVideo", "negativeFeedback",
                "win 7", "loss 0 10001 null"), ad.log);
        assertEquals(AdIsReadyStatus.AD_IS_READY, call(8121, Object.class));
        assertEquals("q9", call(8147, String.class));
        assertTrue(call(6164, Object.class) instanceof MediaView);
        assertEquals(16, ((Bitmap) call(8267, Bitmap.class)).getHeight());
    }

    @Test
    public void bindViewsAppendsCreativeViewsToTheClicksAndRebindsInPlace() {
        FrameLayout root = new FrameLayout(ctx);
        TextView title = new TextView(ctx);
        root.addView(title);
        List<View> clicks = new ArrayList<>();
        bridge.serverBidding = true;
        call(8159, Void.class, 8067, root, 8069, clicks, 8070, List.of(title));
        NativeAdContainer box = (NativeAdContainer) root.getChildAt(0);
        assertSame(box, title.getParent());
        assertEquals(List.of(title), ad.ctaViews);
        assertSame(clicks, ad.ctaViews);
        assertEquals(List.of("bid 40", "bindAdToView"), ad.log);
        assertTrue(ad.listener instanceof GdtNativeAdEventRelay);

        box.addView(new View(ctx));
        box.addView(new View(ctx));
        bridge.applyFunction(8159, params(8067, root, 8071, (Bridge) (code, vs, type) -> 0), Void.class);
        assertEquals(1, box.getChildCount());
        assertSame(box, root.getChildAt(0));
    }

    @Test
    public void destroyReportsAtOnceAndReleasesTheAdOnTheMainThread() {
        bridge.getMediaView();
        call(8109, Void.class);
        assertEquals(true, bridge.applyFunction(8120, params(), Boolean.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("destroy"), ad.log);
        assertNull(bridge.mediaView);
    }

    @Test
    public void executorModeUsesTheWorkerAndTheMainThread() throws Exception {
        bridge.useExecutor = true;
        bridge.cpm = 2;
        ad.extra.put("request_id", "w");
        call(8149, Void.class);
        call(8142, Void.class);
        bridge.applyFunction(8144, params(8006, lossExtra(BiddingLossReason.LOW_PRICE)), Void.class);
        bridge.applyFunction(8159, params(8067, new FrameLayout(ctx)), Void.class);
        drainWorker();
        assertEquals(List.of("win 2", "loss 0 1 null"), ad.log);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("win 2", "loss 0 1 null", "pauseVideo", "bindAdToView"), ad.log);
        assertEquals(AdIsReadyStatus.AD_IS_READY, bridge.applyFunction(8121, params(), Object.class));
        assertEquals("w", bridge.applyFunction(8147, params(), String.class));
    }
}
