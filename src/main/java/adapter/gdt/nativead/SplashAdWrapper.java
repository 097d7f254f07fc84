/*
 * Holds the loaded SplashAD and a failure flag. getRequestId and showAd both treat a null splashAd
 * as no ad. When the ad is missing or invalid, showAd sets the flag instead of showing anything.
 */
package adapter.gdt.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.splash.SplashAD;

import java.util.function.Function;

/**
 * Bridge for a GDT splash ad, used by the splash helpers (SplashBitmapCallable, SplashReadyCallable,
 * SplashZoomRunnable, ViewBindRunnable) and LossNotificationTask.
 */
public final class SplashAdWrapper extends MediationBaseAdBridge {
    public SplashAD splashAd;
    /**
     * Created with the wrapper and never replaced, so each wrapper has its own failure flag.
     */
    public final NotifyTracker notifyTracker = new NotifyTracker();

    public SplashAdWrapper(Function gmAd) {
        super(gmAd);
    }

    /** The "request_id" of the splash ad's extra info, or null. */
    public final String getRequestId() {
        Object rid = splashAd == null ? null : splashAd.getExtraInfo().get("request_id");
        // toString also returns non-String ids. For example, a numeric 42 comes back as "42".
        return rid == null ? null : rid.toString();
    }

    /**
     * Shows a valid splash ad in the activity's content view. Without one the failure is recorded,
     * so later ready checks answer not ready. The host's code and flag are not used by GDT.
     */
    public final void showAd(Activity activity, int code, boolean flag) {
        if (splashAd != null && splashAd.isValid()) {
            // The ad always goes into the activity's content frame, found through
            // android.R.id.content. It does not go into a container chosen by the caller.
            splashAd.showAd((ViewGroup) activity.findViewById(android.R.id.content));
        } else {
            notifyTracker.notifyFail = true;
        }
    }

    /** Whether a failure of this splash ad was already reported. */
    public static final class NotifyTracker {
        /**
         * volatile, so a flag set on one thread is seen by readers on another.
         */
        public volatile boolean notifyFail;

        public boolean hasNotifyFail() {
            return notifyFail;
        }
    }
}
