/*
 * Robolectric tests for rules shared by the native bridges: defaults for codes a bridge does not
 * answer, sync and async entry points doing the same work, the app status table, the bidding loss
 * reason mapping, and the 500 ms cap on waits for the worker. Each test builds its own bridges and
 * Ad doubles. Only the single worker is shared between tests, and the last test blocks it and then
 * releases it.
 */
package adapter.gdt.nativead;

import static adapter.gdt.nativead.FakeGdt.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.BiddingLossReason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtRulesTest {
    @Test
    public void unansweredCodesGiveTheReturnTypesDefault() {
        GdtNativeAd2 nativeAd2 = new GdtNativeAd2(null, null);
        MediationBaseAdBridge[] bridges = {nativeAd2, new GdtNativeAd(null, null), new GdtMediationNativeAd(null, null)};
        for (MediationBaseAdBridge bridge : bridges) {
            // An unanswered code gives the requested type's default: false, 0 or null. 8267
            // requested as a String also gives null on every bridge.
            assertEquals(false, bridge.applyFunction(1, params(), Boolean.class));
            assertEquals(0, bridge.call(1, values(params()), Integer.class));
            assertNull(bridge.applyFunction(8267, params(), String.class));
        }
        // With no ad set, the duration is 0.0 and code 8269 gives 0L, following the requested
        // numeric type.
        assertEquals(0.0, nativeAd2.call(8268, null, Double.class));
        assertEquals(0L, nativeAd2.applyFunction(8269, params(), Long.class));
    }

    @Test
    public void asyncEntryPointsRunTheSameOperationsAsSyncOnes() {
        Ad[] ads = {new Ad(), new Ad(), new Ad(), new Ad()};
        GdtNativeAd2 a = new GdtNativeAd2(null, null), b = new GdtNativeAd2(null, null);
        GdtNativeAd c = new GdtNativeAd(null, null), d = new GdtNativeAd(null, null);
        a.nativeAd = ads[0];
        b.nativeAd = ads[1];
        c.nativeAd = ads[2];
        d.nativeAd = ads[3];
        b.asyncMode = d.useExecutor = true;
        // Five codes, each through both entry points, give ten entries per ad. After idling, the
        // async bridges b and d must match a's log exactly, order included.
        for (int code : new int[]{8148, 8149, 8191, 8192, 8194}) {
            for (MediationBaseAdBridge bridge : new MediationBaseAdBridge[]{a, b, c, d}) {
                bridge.applyFunction(code, params(), Void.class);
                bridge.call(code, values(params()), Void.class);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, ads[0].log.size());
        for (Ad ad : ads) {
            assertEquals(ads[0].log, ad.log);
        }
    }

    @Test
    public void appStatusIsMappedToTheMediationCodes() {
        GdtNativeAd2 bridge = new GdtNativeAd2(null, null);
        // With no ad set, the status is 1.
        assertEquals(1, bridge.call(8193, null, Integer.class));
        Ad ad = new Ad();
        bridge.nativeAd = ad;
        // Each row pairs a GDT appStatus with its expected code. 3, a combined value, falls back
        // to 1 like the no-ad case.
        int[][] table = {{0, 0}, {1, 6}, {2, 8}, {4, 2}, {8, 5}, {16, 4}, {32, 3}, {64, 7}, {3, 1}};
        for (int[] row : table) {
            ad.appStatus = row[0];
            assertEquals("GDT status " + row[0], row[1], bridge.applyFunction(8193, params(), Integer.class));
        }
    }

    @Test
    public void lossReasonsAreMappedToGdtCodesAndOtherValuesSendNothing() {
        GdtNativeAd2 bridge = new GdtNativeAd2(null, null);
        Ad ad = new Ad();
        bridge.nativeAd = ad;
        // Only the three enum values send a notice, as reasons 1, 2 and 10001 with price 0. A
        // string with a matching name, null, and a missing 8006 key all send nothing.
        for (Object reason : new Object[]{BiddingLossReason.LOW_PRICE, BiddingLossReason.TIME_OUT,
                BiddingLossReason.OTHER, "LOW_PRICE", null}) {
            bridge.applyFunction(8144, params(8006, lossExtra(reason)), Void.class);
        }
        bridge.applyFunction(8144, params(), Void.class);
        assertEquals(List.of("loss 0 1 null", "loss 0 2 null", "loss 0 10001 null"), ad.log);
    }

    @Test
    public void asyncWaitsGiveTheDefaultAfter500ms() throws Exception {
        GdtNativeAd2 nativeAd2 = new GdtNativeAd2(null, null);
        GdtNativeAd nativeAd = new GdtNativeAd(null, null);
        GdtMediationNativeAd express = new GdtMediationNativeAd(null, null);
        Ad ad = new Ad();
        ad.extra.put("request_id", "late");
        nativeAd2.nativeAd = nativeAd.nativeAd = ad;
        nativeAd2.asyncMode = nativeAd.useExecutor = express.asyncEnabled = true;
        CountDownLatch release = new CountDownLatch(1);
        // This task holds the worker until release, so every later async read queues behind it.
        AdTaskExecutor.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        try {
            long start = System.nanoTime();
            // The read gives AD_IS_NOT_READY only after the wait ends. The 450 ms floor leaves
            // slack for timer rounding below 500 ms.
            assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, nativeAd2.applyFunction(8121, params(), Object.class));
            assertTrue(System.nanoTime() - start >= 450_000_000L);
            // Each later read also times out and gives its default: 1 for status and null for
            // request ids.
            assertEquals(1, nativeAd2.call(8193, null, Integer.class));
            assertNull(nativeAd2.applyFunction(8147, params(), String.class));
            assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, nativeAd.call(8121, null, Object.class));
            assertNull(nativeAd.call(8147, null, String.class));
            assertNull(express.call(8147, null, String.class));
        } finally {
            // Released in finally so a failed assertion never leaves the worker blocked for later
            // tests.
            release.countDown();
        }
        // Waits for the queued reads to finish so they do not run into the next test.
        drainWorker();
    }
}
