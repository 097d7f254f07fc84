/*
 * Performs one splash action on the wrapped SplashAD, chosen by actionType. Values 0 and 1 both
 * report that the zoom-out animation finished when an ad exists, and any other value sends a win
 * notice with the wrapper's getCpm cast to int.
 */
package adapter.gdt.nativead;

import com.qq.e.ads.splash.SplashAD;

/**
 * 开屏广告的 Runnable：通知缩放动画结束，或发送竞价成功通知。
 */
public final class SplashZoomRunnable implements Runnable {
    public final int actionType;

    public final SplashAdWrapper holder;

    public SplashZoomRunnable(SplashAdWrapper holder, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0:
                if (holder.splashAd != null) {
                    holder.splashAd.zoomOutAnimationFinish();
                }
                break;
            case 1:
                if (holder.splashAd != null) {
                    holder.splashAd.zoomOutAnimationFinish();
                }
                break;
            default:
                // Unlike cases 0 and 1, this needs splashAd to be set, because it is called
                // without a null check.
                holder.splashAd.sendWinNotification((int) holder.getCpm());
                break;
        }
    }
}
