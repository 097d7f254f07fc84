/*
 * A thin bridge subclass that adds only a public IBidding field. The host function goes unchanged
 * to MediationBaseAdBridge's constructor.
 */
package adapter.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.comm.pi.IBidding;

import java.util.function.Function;

/**
 * Bridge for a GDT banner ad: holds the GDT ad that LossNotificationTask reports a lost bid to.
 */
public final class GdtBannerAd extends MediationBaseAdBridge {
    public IBidding gdtAd;

    public GdtBannerAd(Function gmAd) {
        super(gmAd);
    }
}
