// Stand-in for ByteDance's MediationBaseAdBridge: an ad bridge the mediation host calls with function
// codes. mGMAd is the host's callback for events; cpm, serverBidding and imageMode are what the host
// set on the ad when it was loaded.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

public abstract class MediationBaseAdBridge implements Bridge {
    public final String tag = getClass().getSimpleName();
    public Function<SparseArray<Object>, Object> mGMAd;
    public double cpm;
    public boolean serverBidding;
    public int imageMode;

    @SuppressWarnings("unchecked")
    public MediationBaseAdBridge(Function gmAd) {
        mGMAd = gmAd;
    }

    /** A bridge answers no code unless a subclass does. */
    public Object applyFunction(int code, SparseArray<Object> params, Class<?> returnType) {
        return null;
    }

    @Override
    public Object call(int code, ValueSet params, Class<?> returnType) {
        return null;
    }

    public ValueSet values() {
        return null;
    }

    public double getCpm() {
        return cpm;
    }

    public boolean isServerBidding() {
        return serverBidding;
    }

    public int getImageMode() {
        return imageMode;
    }
}
