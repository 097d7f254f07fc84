/*
 * A global-layout callback that reads the owner's mediaView on every layout pass and logs its
 * width and height under the owner's tag.
 */
package adapter.gdt.nativead;

import android.view.ViewTreeObserver;

import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;

/**
 * Added once to GdtNativeAd's MediaView; logs the size the media view is laid out at.
 */
public final class MediaViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GdtNativeAd owner;

    public MediaViewLayoutListener(GdtNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        // The check skips layout passes that come after a destroy has set the cached MediaView to
        // null.
        if (owner.mediaView != null) {
            MediationApiLog.i(owner.tag, "mediaView layout: " + owner.mediaView.getWidth() + "x" + owner.mediaView.getHeight());
        }
    }
}
