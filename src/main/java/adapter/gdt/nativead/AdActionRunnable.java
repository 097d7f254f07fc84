/*
 * Holds one express-view operation as a Runnable so it can be posted and run later. Owner and code
 * are fixed at construction, and run picks the operation from code each time it runs.
 */
package adapter.gdt.nativead;

/**
 * Runs one operation on a GdtMediationNativeAd's express view: 0/3 the win notice, 1/4 render,
 * 2/5 (any other) destroy. The first of each pair comes from applyFunction, the second from call.
 */
public final class AdActionRunnable implements Runnable {
    public final GdtMediationNativeAd owner;
    public final int code;

    public AdActionRunnable(GdtMediationNativeAd owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
            case 3:
                // The cast drops any fraction of the CPM. For example, a CPM of 12.9 is sent as
                // 12.
                owner.expressView.sendWinNotification((int) owner.getCpm());
                break;
            case 1:
            case 4:
                // Render and destroy do nothing when expressView is null.
                if (owner.expressView != null) {
                    owner.expressView.render();
                }
                break;
            default:
                if (owner.expressView != null) {
                    owner.expressView.destroy();
                }
        }
    }
}
