/*
 * Wraps one of two deferred actions in a single Runnable, and the constructor used picks which
 * one. State 0 loads an ad slot through an AdSlotLoader and then may sample the class name through
 * AdTaskExecutor.saveSample. State 1 adds a lifecycle callback to a UtilsActivityLifecycle's
 * per-activity callback map. All four fields are final and set only by the constructors, so run
 * depends on them alone.
 */
package adapter.gdt.nativead;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsActivityLifecycle;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityTask implements Runnable {
    /**
     * Selects the branch in run: the AdSlotLoader constructor sets 0, the UtilsActivityLifecycle
     * constructor sets 1, and any non-zero value takes the registration branch.
     */
    public final int state;
    /**
     * Typed as Object because target and payload hold different types per state; run casts them
     * according to state, so a mismatch would throw ClassCastException.
     */
    public final Object target;
    public final Object payload;
    public final Activity activity;

    public ActivityTask(AdSlotLoader loader, MediationAdSlotValueSet mediationAdSlotValueSet, Activity activity) {
        state = 0;
        target = loader;
        payload = mediationAdSlotValueSet;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (state) {
            case 0:
                AdSlotLoader loader = (AdSlotLoader) target;
                loader.loadAd((MediationAdSlotValueSet) payload, activity);
                // The activity is passed as the Context, so a null activity skips the sample while
                // the load above has already run.
                AdTaskExecutor.saveSample(activity, ActivityTask.class.getName());
                return;
            default:
                final UtilsActivityLifecycle owner = (UtilsActivityLifecycle) target;
                Map<Activity, List<Utils.ActivityLifecycleCallbacks>> map = owner.mActivityLifecycleCallbacksMap;
                List<Utils.ActivityLifecycleCallbacks> activityLifecycleCallbacks = map.get(activity);
                Utils.ActivityLifecycleCallbacks callbacks = (Utils.ActivityLifecycleCallbacks) payload;
                // The first callback for an activity creates its list; a CopyOnWriteArrayList can
                // be iterated while callbacks are added or removed without
                // ConcurrentModificationException.
                if (activityLifecycleCallbacks == null) {
                    activityLifecycleCallbacks = new CopyOnWriteArrayList<>();
                    map.put(activity, activityLifecycleCallbacks);
                } else if (activityLifecycleCallbacks.contains(callbacks)) {
                    // already registered for this activity, just ignore.
                    return;
                }
                // Reached only for a new list or a callback not yet present, so this task never
                // lists the same callback twice for one activity.
                activityLifecycleCallbacks.add(callbacks);
        }
    }

    public ActivityTask(UtilsActivityLifecycle owner, Activity activity, Utils.ActivityLifecycleCallbacks callbacks) {
        state = 1;
        target = owner;
        this.activity = activity;
        payload = callbacks;
    }
}
