/*
 * Wraps the owner's readRequestId as a Callable so the read can be submitted to an executor; call
 * ignores mode and always reads the id.
 */
package adapter.gdt.nativead;

import java.util.concurrent.Callable;

/**
 * GdtMediationNativeAd's request-id read on the executor (mode 2, the only one used).
 */
public final class AdActionCallable implements Callable {
    public final GdtMediationNativeAd owner;
    public final int mode;

    public AdActionCallable(GdtMediationNativeAd owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Object call() {
        return owner.readRequestId();
    }
}
