/*
 * A single-method type, so a loading step can be passed around and called later.
 */
package adapter.gdt.nativead;

import android.app.Activity;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

/**
 * Loads a GDT ad for the host's ad slot; ActivityTask (state 0) runs it.
 */
public interface AdSlotLoader {
    void loadAd(MediationAdSlotValueSet slot, Activity activity);
}
