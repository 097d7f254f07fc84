/*
 * Reports on an executor thread whether the owner's ad exists and isValid() returns true, as
 * AD_IS_READY or AD_IS_NOT_READY; checkAdReady waits on it for at most 500 ms.
 */
package adapter.gdt.nativead;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

/**
 * 原生广告检查就绪状态时的 Callable 任务。
 */
public final class NativeAdReadyCallable implements Callable {

    public final GdtUnifiedNativeAd owner;

    public NativeAdReadyCallable(GdtUnifiedNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        if (owner.nativeAd != null && owner.nativeAd.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

}
