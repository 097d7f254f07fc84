/*
 * Forwards native-ad listener callbacks from the ad SDK into the mediation bridge it was built
 * with. Click and exposure callbacks each build an event model and pass it to the bridge's mGMAd
 * when that field is set. Several video callbacks only write a log line under the bridge's tag.
 * Error, status, pause, resume, completion and video-error callbacks do nothing. The relay keeps
 * no state beyond the bridge reference, so one instance serves as both the event listener and the
 * media listener.
 */
package adapter.gdt.nativead;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

import params.ParamArrays;

/**
 * Relays callbacks for one GdtNativeAd or GdtNativeAd2. Clicks and exposures go to its mGMAd as event models, some
 * video callbacks are only logged, and the rest are ignored.
 */
public final class GdtNativeAdEventRelay implements NativeADEventListener, NativeADMediaListener {
    /**
     * Read on every callback: its mGMAd may be null, and its tag labels the log lines.
     */
    public final MediationBaseAdBridge bridge;

    public GdtNativeAdEventRelay(MediationBaseAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override // com.qq.e.ads.nativ.NativeADEventListener
    public void onADClicked() {
        MediationBaseAdBridge adBridge = bridge;
        // A null mGMAd means there is no receiver, so the click is dropped, not queued for later.
        if (adBridge.mGMAd != null) {
            // Each event gets a new array, so no model is shared between callbacks.
            SparseArray<Object> dataModel = new SparseArray<>();
            ParamArrays.putEventArgs(1009, dataModel, -99999987, -99999985, Void.class);
            // The filled model is handed to mGMAd.apply, the only way a click leaves this relay.
            adBridge.mGMAd.apply(dataModel);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeADEventListener
    public void onADError(AdError adError) {
    }

    @Override // com.qq.e.ads.nativ.NativeADEventListener
    public void onADExposed() {
        MediationBaseAdBridge adBridge = bridge;
        // Same null check as onADClicked, so an exposure with no mGMAd is dropped too.
        if (adBridge.mGMAd != null) {
            SparseArray<Object> dataModel = new SparseArray<>();
            // Same shape as the click event. Only the event code differs: 1008 here, 1009 in
            // onADClicked.
            ParamArrays.putEventArgs(1008, dataModel, -99999987, -99999985, Void.class);
            adBridge.mGMAd.apply(dataModel);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeADEventListener
    public void onADStatusChanged() {
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoClicked() {
        // Unlike onADClicked, a video click is only logged and sends no event to mGMAd.
        MediationApiLog.i(bridge.tag, "onVideoClicked");
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoCompleted() {
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoError(AdError adError) {
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoInit() {
        MediationApiLog.i(bridge.tag, "onVideoInit: ");
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoLoaded(int i) {
        MediationApiLog.i(bridge.tag, "onVideoLoaded: ");
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoLoading() {
        MediationApiLog.i(bridge.tag, "onVideoLoading: ");
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoPause() {
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoReady() {
        MediationApiLog.i(bridge.tag, "onVideoReady");
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoResume() {
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoStart() {
        MediationApiLog.i(bridge.tag, "onVideoStart");
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoStop() {
        MediationApiLog.i(bridge.tag, "onVideoStop");
    }
}
