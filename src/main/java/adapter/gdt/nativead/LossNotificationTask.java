/*
 * Sends a loss notification to the SDK ad object held by a bridge, choosing the bridge's concrete
 * class from the adapter type given at construction. As a Runnable it can be posted to run later.
 * Each call passes 0, the stored reason and null.
 */
package adapter.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public final class LossNotificationTask implements Runnable {

    public final MediationBaseAdBridge bridge;
    public final int reason;
    /**
     * Selects the cast in run(); it must match the bridge's actual class.
     */
    public final int adapterType;

    /**
     * The type comes last in the argument list, after reason.
     */
    public LossNotificationTask(MediationBaseAdBridge bridge, int reason, int type) {
        this.adapterType = type;
        this.bridge = bridge;
        this.reason = reason;
    }

    @Override
    public final void run() {
        // Any value outside 0–5, negatives included, falls to the splash case. A bridge of any
        // other class throws ClassCastException.
        switch (adapterType) {
            case 0:
                ((GdtBannerAd) bridge).gdtAd.sendLossNotification(0, reason, null);
                return;
            case 1:
                ((GdtNativeAd) bridge).nativeAd.sendLossNotification(0, reason, null);
                return;
            case 2:
                ((GdtMediationNativeAd) bridge).expressView.sendLossNotification(0, reason, null);
                return;
            case 3:
                ((GdtInterstitialAd) bridge).gdtAd.sendLossNotification(0, reason, null);
                return;
            case 4:
                ((GdtFullVideoAd) bridge).gdtAd.sendLossNotification(0, reason, null);
                return;
            case 5:
                ((GdtRewardVideoAd) bridge).gdtAd.sendLossNotification(0, reason, null);
                return;
            default:
                ((SplashAdWrapper) bridge).splashAd.sendLossNotification(0, reason, null);
                return;
        }
    }
}
