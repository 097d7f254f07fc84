package adapter.gdt.nativead;

import static adapter.gdt.nativead.FakeGdt.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant.BiddingLossReason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtMediationNativeAdTest {
    private final ExpressView view = new ExpressView(RuntimeEnvironment.getApplication());
    private final GdtMediationNativeAd bridge = new GdtMediationNativeAd(null, null);

    { bridge.expressView = view; bridge.cpm = 9.9; view.extra.put("request_id", 5); }

    @Test
    public void renderNoticesExpressViewAndRequestId() {
        bridge.call(6083, null, Void.class);
        bridge.applyFunction(8142, params(), Void.class);
        bridge.call(8144, values(params(8006, lossExtra(BiddingLossReason.TIME_OUT))), Void.class);
        bridge.serverBidding = true;
        assertSame(view, bridge.applyFunction(6081, params(), Object.class));
        assertEquals(List.of("render", "win 9", "loss 2", "bid 55"), view.log);
        assertEquals(true, bridge.call(8135, null, Boolean.class));
        assertEquals("5", bridge.call(8147, null, String.class));
    }

    @Test
    public void destroyLeavesTheManagersMapAndTearsDownOnTheMainThread() {
        NativeAdManager.adViewMap.put(view, bridge);
        bridge.applyFunction(8109, params(), Void.class);
        assertEquals(true, bridge.call(8120, null, Boolean.class));
        assertFalse(NativeAdManager.adViewMap.containsKey(view));
        assertTrue(view.log.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("destroy"), view.log);
    }

    @Test
    public void asyncModeUsesTheWorkerAndTheMainThread() throws Exception {
        bridge.asyncEnabled = true;
        bridge.applyFunction(6083, params(), Void.class);
        bridge.call(8142, null, Void.class);
        bridge.applyFunction(8144, params(8006, lossExtra(BiddingLossReason.LOW_PRICE)), Void.class);
        drainWorker();
        assertEquals(List.of("win 9", "loss 1"), view.log);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("win 9", "loss 1", "render"), view.log);
        assertEquals("5", bridge.applyFunction(8147, params(), String.class));
    }
}
