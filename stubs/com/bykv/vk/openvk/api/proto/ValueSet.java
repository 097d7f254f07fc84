// Stand-in for ByteDance's ValueSet: a keyed parameter set handed to a bridge's call().
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);
}
