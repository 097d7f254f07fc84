/*
 * Reports splash readiness as AD_IS_READY only when the wrapped SplashAD exists, is valid, and the
 * wrapper's notifyTracker reports no failed notify; otherwise it reports AD_IS_NOT_READY.
 */
package adapter.gdt.nativead;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

/**
 * 开屏广告检查就绪状态时的 Callable 任务。
 */
public final class SplashReadyCallable implements Callable {

    public final SplashAdWrapper holder;

    public SplashReadyCallable(SplashAdWrapper holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        if (holder.splashAd != null && holder.splashAd.isValid() && !holder.notifyTracker.hasNotifyFail()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

}
