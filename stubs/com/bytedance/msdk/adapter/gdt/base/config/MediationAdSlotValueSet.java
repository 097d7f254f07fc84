// Stand-in for ByteDance's MediationAdSlotValueSet: the ad slot a loader is asked to fill (a type only).
package com.bytedance.msdk.adapter.gdt.base.config;

public interface MediationAdSlotValueSet {
}
