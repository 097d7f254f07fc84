/*
 * A MediationBaseAdBridge subclass with one public IBidding field. Construction just hands the
 * host function to the superclass.
 */
package adapter.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.comm.pi.IBidding;

import java.util.function.Function;

/**
 * Bridge for a GDT reward video ad: holds the GDT ad that LossNotificationTask reports a lost bid to.
 */
public final class GdtRewardVideoAd extends MediationBaseAdBridge {
    public IBidding gdtAd;

    public GdtRewardVideoAd(Function gmAd) {
        super(gmAd);
    }
}
