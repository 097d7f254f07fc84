// Stand-in for ByteDance's BridgeWrapper: turns a host object (a Function or a Bridge) into a Function
// over the bridge model, where key -99999987 holds the function code and -99999985 the return type.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.function.Function;

public final class BridgeWrapper {
    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> covertToFunction(Object o) {
        if (o instanceof Function) {
            return (Function<SparseArray<Object>, Object>) o;
        }
        if (o instanceof Bridge) {
            Bridge bridge = (Bridge) o;
            return model -> bridge.call((Integer) model.get(-99999987), null, (Class<?>) model.get(-99999985));
        }
        return null;
    }
}
