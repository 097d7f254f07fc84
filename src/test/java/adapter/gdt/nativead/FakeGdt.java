/*
 * Test doubles for the GDT native ad types, plus helpers that build the parameter sets the adapter
 * bridges read. Ad and ExpressView add one text entry to their log for each command, with the
 * arguments in the text, so tests can compare the log with an expected list. Their getters return
 * fields that the test sets beforehand. params and values turn key/value pairs into the
 * SparseArray and ValueSet forms taken by applyFunction and call. drainWorker lets a test wait for
 * queued background work.
 */
package adapter.gdt.nativead;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.*;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.*;

/** The host's side for tests and the example: GDT ads given by the caller, recording what they are asked. */
final class FakeGdt {
    /**
     * Fields are package-private so tests can set the status, validity, extra map and prices
     * directly. The defaults are what tests see when they leave them alone.
     */
    static final class Ad implements NativeUnifiedADData {
        final List<String> log = new ArrayList<>();
        final Map<String, Object> extra = new HashMap<>();
        boolean valid = true;
        /**
         * A duration of 30 is read back by the bridges as 30.0, and ecpm 40 shows up as "bid 40"
         * when a bridge echoes its bid.
         */
        int appStatus, duration = 30, ecpm = 40;
        String cta = "Install";
        /**
         * These capture what the bridge hands over while binding. Keeping the listener lets a test
         * fire onADClicked or onADExposed by hand.
         */
        List<View> ctaViews;
        NativeAdContainer container;
        NativeADEventListener listener;

        public void resume() { log.add("resume"); }
        public void pauseVideo() { log.add("pauseVideo"); }
        public void pauseAppDownload() { log.add("pauseAppDownload"); }
        public void resumeAppDownload() { log.add("resumeAppDownload"); }
        public void negativeFeedback() { log.add("negativeFeedback"); }
        public void destroy() { log.add("destroy"); }
        public void sendWinNotification(int price) { log.add("win " + price); }
        /**
         * The entry keeps price, reason and adnId, so a timeout with no price reads "loss 0 2
         * null".
         */
        public void sendLossNotification(int price, int reason, String adnId) { log.add("loss " + price + " " + reason + " " + adnId); }
        public boolean isValid() { return valid; }
        public int getAppStatus() { return appStatus; }
        public int getVideoDuration() { return duration; }
        public Map<String, Object> getExtraInfo() { return extra; }
        public int getECPM() { return ecpm; }
        public void setBidECPM(int price) { log.add("bid " + price); }
        public String getCTAText() { return cta; }
        public void bindCTAViews(List<View> views) { ctaViews = views; }
        /**
         * Only the container is kept; the layout params and both view lists are dropped.
         */
        public void bindAdToView(Context c, NativeAdContainer container, FrameLayout.LayoutParams p, List<View> l1, List<View> l2) {
            this.container = container;
            log.add("bindAdToView");
        }
        public void bindMediaView(MediaView v, VideoOption o, NativeADMediaListener l) { log.add("bindMediaView"); }
        public void setNativeAdEventListener(NativeADEventListener l) { listener = l; }
    }

    static final class ExpressView extends NativeExpressADView {
        final List<String> log = new ArrayList<>();
        final Map<String, Object> extra = new HashMap<>();

        ExpressView(Context c) { super(c); }
        @Override public void render() { log.add("render"); }
        @Override public void destroy() { log.add("destroy"); }
        @Override public void sendWinNotification(int price) { log.add("win " + price); }
        /**
         * Unlike Ad, only the reason is logged, so express loss entries read "loss 2".
         */
        @Override public void sendLossNotification(int price, int reason, String adnId) { log.add("loss " + reason); }
        /**
         * A fixed 55, which the express bridge echoes back as "bid 55" when it bids.
         */
        @Override public int getECPM() { return 55; }
        @Override public void setBidECPM(int price) { log.add("bid " + price); }
        @Override public Map<String, Object> getExtraInfo() { return extra; }
    }

    /** The host's parameter set for call(). */
    static ValueSet values(SparseArray<Object> params) {
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> type) {
                // The stored value is cast to the requested type, so a wrong type throws
                // ClassCastException and a missing key gives null.
                return type.cast(params.get(key));
            }
        };
    }

    static SparseArray<Object> params(Object... keyValues) {
        SparseArray<Object> params = new SparseArray<>();
        // Arguments alternate between an Integer key and its value. An odd count ends in
        // ArrayIndexOutOfBoundsException, a non-Integer key throws ClassCastException, and a
        // repeated key keeps the last value.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put((Integer) keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    /**
     * Builds the map the bridges read under key 8006 for a loss notice. The reason may be any
     * object, including null, so unmapped values can be tested.
     */
    static Map<String, Object> lossExtra(Object reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("bidding_lose_reason", reason);
        return map;
    }

    /** Waits for the single worker to finish what was queued before. */
    static void drainWorker() throws Exception {
        // The no-op goes to the end of the queue. This relies on tasks running one at a time in
        // submission order, so get returns only after every earlier task has run. Exceptions from
        // those earlier tasks are not passed on.
        AdTaskExecutor.submit(() -> null).get();
    }
}
