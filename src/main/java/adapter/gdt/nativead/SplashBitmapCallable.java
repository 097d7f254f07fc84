/*
 * Runs splash work for a SplashAdWrapper on an executor thread. Mode 0 calls getZoomOutBitmap on
 * the wrapped SplashAD when one exists, and any other mode returns the wrapper's getRequestId
 * result.
 */
package adapter.gdt.nativead;

import com.qq.e.ads.splash.SplashAD;

import java.util.concurrent.Callable;

/**
 * 开屏广告调用 getZoomOutBitmap 或获取 RequestId 时的 Callable 任务。
 */
public final class SplashBitmapCallable implements Callable {
    public final int mode;

    public final SplashAdWrapper holder;

    public SplashBitmapCallable(SplashAdWrapper holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                SplashAD splashAd = holder.splashAd;
                if (splashAd != null) {
                    splashAd.getZoomOutBitmap();
                }
                // The bitmap is not kept, so mode 0 yields null whether or not a SplashAD exists.
                return null;
            default:
                return holder.getRequestId();
        }
    }
}
