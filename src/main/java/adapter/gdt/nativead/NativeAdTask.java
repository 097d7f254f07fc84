/*
 * Holds one deferred operation on the shared native ad so it can be posted as a Runnable. run
 * reads owner.nativeAd when it runs, not when the task is built, so it acts on whatever ad the
 * owner holds at that moment. Most cases do nothing when nativeAd is null.
 */
package adapter.gdt.nativead;

/**
 * Runs one operation on a GdtNativeAd's or GdtNativeAd2's ad, chosen by actionId. Codes 0/7, 1/8, 2/9, 3/10, 4/11
 * and 5/12 perform the same operations in pairs.
 */
public final class NativeAdTask implements Runnable {
    /**
     * Code 6 and every code above 12 destroy the ad. Only 6 also clears the MediaView.
     */
    public final int actionId;
    public final GdtUnifiedNativeAd owner;

    public NativeAdTask(GdtUnifiedNativeAd adapter, int actionId) {
        this.actionId = actionId;
        this.owner = adapter;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                if (owner.nativeAd != null) {
                    owner.nativeAd.pauseAppDownload();
                }

                break;

            case 1:
                if (owner.nativeAd != null) {
                    owner.nativeAd.resumeAppDownload();
                }

                break;

            case 2:
                // The cast drops any fraction of the CPM. For example, 12.9 is reported as 12.
                owner.nativeAd.sendWinNotification((int) owner.getCpm());
                break;

            case 3:
                if (owner.nativeAd != null) {
                    owner.nativeAd.negativeFeedback();
                }

                break;

            // Code 4 resumes the ad itself, while code 1 resumes only the app download.
            case 4:
                if (owner.nativeAd != null) {
                    owner.nativeAd.resume();
                }

                break;

            // Code 5 pauses only the video. No code here resumes video alone.
            case 5:
                if (owner.nativeAd != null) {
                    owner.nativeAd.pauseVideo();
                }

                break;

            // Destroys the ad and drops the cached MediaView, so the next request builds a new
            // one.
            case 6:
                // The ad is destroyed first and the cache is cleared after. The cache is cleared
                // even when nativeAd was already null.
                if (owner.nativeAd != null) {
                    owner.nativeAd.destroy();
                }

                if (owner.mediaView != null) {
                    owner.mediaView = null;
                }

                break;

            case 7:
                if (owner.nativeAd != null) {
                    owner.nativeAd.pauseAppDownload();
                }

                break;

            case 8:
                if (owner.nativeAd != null) {
                    owner.nativeAd.resumeAppDownload();
                }

                break;

            case 9:
                // Same truncating cast as code 2.
                owner.nativeAd.sendWinNotification((int) owner.getCpm());
                break;

            case 10:
                if (owner.nativeAd != null) {
                    owner.nativeAd.negativeFeedback();
                }

                break;

            case 11:
                if (owner.nativeAd != null) {
                    owner.nativeAd.resume();
                }

                break;

            case 12:
                if (owner.nativeAd != null) {
                    owner.nativeAd.pauseVideo();
                }

                break;

            // Any code outside 0–12 destroys the ad but keeps the cached MediaView.
            default:
                if (owner.nativeAd != null) {
                    owner.nativeAd.destroy();
                }
        }
    }
}
