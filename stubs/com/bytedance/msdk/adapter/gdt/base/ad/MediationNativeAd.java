// Stand-in for ByteDance's MediationNativeAd: the base of a native ad bridge.
package com.bytedance.msdk.adapter.gdt.base.ad;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

import java.util.function.Function;

public abstract class MediationNativeAd extends MediationBaseAdBridge {
    public MediationNativeAd(MediationAdLoaderBaseFunction loader, Function gmAd) {
        super(gmAd);
    }
}
