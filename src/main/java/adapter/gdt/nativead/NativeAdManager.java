/*
 * A single static HashMap shared by every adapter. Views are matched by their equals and hashCode.
 */
package adapter.gdt.nativead;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;

/**
 * Maps each loaded GDT express view to its adapter, so that the view's callbacks reach the right
 * GdtMediationNativeAd; destroy (8109) takes the view out.
 */
public final class NativeAdManager {
    /**
     * An entry keeps both the view and its adapter reachable until it is removed.
     */
    public static final HashMap<NativeExpressADView, GdtMediationNativeAd> adViewMap = new HashMap<>();
}
