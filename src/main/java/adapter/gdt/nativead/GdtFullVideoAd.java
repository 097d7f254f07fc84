/*
 * A bridge subclass whose only addition is the public IBidding field. The host function is passed
 * straight to MediationBaseAdBridge.
 */
package adapter.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.comm.pi.IBidding;

import java.util.function.Function;

/**
 * Bridge for a GDT full-screen video ad: holds the GDT ad that LossNotificationTask reports a lost bid to.
 */
public final class GdtFullVideoAd extends MediationBaseAdBridge {
    public IBidding gdtAd;

    public GdtFullVideoAd(Function gmAd) {
        super(gmAd);
    }
}
