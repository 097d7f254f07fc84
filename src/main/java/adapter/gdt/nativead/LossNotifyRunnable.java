/*
 * Sends a bidding loss notice through the owning GdtNativeAd2's ad object on an executor thread;
 * the first argument is always 0 and the third is null.
 */
package adapter.gdt.nativead;

/**
 * 原生广告的竞价失败异步通知任务。
 *
 * @description 用于异步发送竞价失败通知
 * @usage 由 GdtNativeAd2 创建
 */
public final class LossNotifyRunnable implements Runnable {
    /**
     * 0 when queued from applyFunction and 1 when queued from call; both switch branches make the
     * same call.
     */
    public final int mode;

    public final GdtNativeAd2 nativeAd;

    public final int lossReason;

    public LossNotifyRunnable(GdtNativeAd2 nativeAd, int lossReason, int mode) {
        this.mode = mode;
        this.nativeAd = nativeAd;
        this.lossReason = lossReason;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                nativeAd.nativeAd.sendLossNotification(0, lossReason, null);
                break;
            default:
                nativeAd.nativeAd.sendLossNotification(0, lossReason, null);
                break;
        }
    }
}
