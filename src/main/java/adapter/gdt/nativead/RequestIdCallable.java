/*
 * Wraps GdtNativeAd's fetchRequestId as a Callable for an executor. Mode is stored, but call never
 * reads it.
 */
package adapter.gdt.nativead;

import java.util.concurrent.Callable;

/**
 * GdtNativeAd's request-id read on the executor (mode 1, the only one used).
 */
public final class RequestIdCallable implements Callable {
    public final GdtNativeAd owner;
    public final int mode;

    public RequestIdCallable(GdtNativeAd owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Object call() {
        return owner.fetchRequestId();
    }
}
