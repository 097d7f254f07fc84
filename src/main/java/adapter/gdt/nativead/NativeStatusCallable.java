/*
 * Runs one of two GdtNativeAd2 queries on an executor thread: mode 0 returns fetchRequestId, and
 * any other mode returns mapAppStatus. getRequestIdSafe submits it with mode 0 and
 * getAppStatusCode with mode 1.
 */
package adapter.gdt.nativead;

import java.util.concurrent.Callable;

/**
 * 原生广告获取状态/请求 ID 时的 Callable 任务。
 */
public final class NativeStatusCallable implements Callable {

    public final int mode;

    public final GdtNativeAd2 nativeAd;

    public NativeStatusCallable(GdtNativeAd2 nativeAd, int mode) {
        this.mode = mode;
        this.nativeAd = nativeAd;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return nativeAd.fetchRequestId();
            default:
                return nativeAd.mapAppStatus();
        }
    }
}
