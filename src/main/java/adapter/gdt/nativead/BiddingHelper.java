/*
 * Static, stateless converters used when reporting bids and binding views. One maps a loss-reason
 * enum to an int code. The other builds a MediationViewBinder by querying the host's binder
 * function once for each view id it needs.
 */
package adapter.gdt.nativead;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.function.Function;

import params.ParamArrays;

/**
 * Conversions between the mediation host's values and GDT's.
 */
public final class BiddingHelper {
    // GDT's loss-reason codes for sendLossNotification.
    public static final int GDT_LOSS_LOW_PRICE = 1;
    public static final int GDT_LOSS_TIME_OUT = 2;
    public static final int GDT_LOSS_OTHER = 10001;

    // Function codes under which the host's view binder answers its view ids.
    public static final int BINDER_MEDIA_VIEW_ID = 1;
    public static final int BINDER_CALL_TO_ACTION_ID = 2;

    /** Maps the host's bid-loss reason to GDT's code; any other reason is GDT's "other". */
    public static int toGdtLossReason(MediationConstant.BiddingLossReason reason) {
        // Switching on an enum dereferences it, so a null reason throws NullPointerException here.
        switch (reason) {
            case LOW_PRICE:
                return GDT_LOSS_LOW_PRICE;
            case TIME_OUT:
                return GDT_LOSS_TIME_OUT;
            default:
                return GDT_LOSS_OTHER;
        }
    }

    /** Reads the host binder's view ids into a MediationViewBinder; null when there is no binder. */
    public static MediationViewBinder toViewBinder(Function<SparseArray<Object>, Object> binder) {
        // With no binder the caller gets null, not a binder whose ids are all 0.
        if (binder == null) {
            return null;
        }
        MediationViewBinder viewBinder = new MediationViewBinder();
        viewBinder.mediaViewId = viewId(binder, BINDER_MEDIA_VIEW_ID);
        viewBinder.callToActionId = viewId(binder, BINDER_CALL_TO_ACTION_ID);
        return viewBinder;
    }

    private static int viewId(Function<SparseArray<Object>, Object> binder, int code) {
        // Each lookup builds a new SparseArray, so the media-view and call-to-action queries never
        // share arguments.
        SparseArray<Object> model = new SparseArray<>();
        ParamArrays.putEventArgs(code, model, -99999987, -99999985, Integer.class);
        Object id = binder.apply(model);
        // Any answer that is not an Integer, null included, becomes 0. So a binder that has no
        // media view yields mediaViewId 0.
        return id instanceof Integer ? (Integer) id : 0;
    }
}
