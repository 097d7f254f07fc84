// Stand-in for ByteDance's Bridge: an object answering function codes, such as the host's view binder.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    Object call(int code, ValueSet params, Class<?> returnType);
}
