/*
 * Captures every argument of one bindViews call so the call can run later as a Runnable. The
 * binder stays a raw Object until run. There BridgeWrapper turns it into a function and
 * BiddingHelper reads its view ids. Mode is stored, but run never branches on it.
 */
package adapter.gdt.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;

import java.util.List;

/**
 * The deferred 8159 bind, posted to the main thread. Modes 0/1 come from GdtNativeAd and 2/3 from
 * GdtNativeAd2 (applyFunction/call); all do the same: the view binder is converted here and the
 * owner's bindViews runs as in the synchronous branch.
 */
public final class BindViewTask implements Runnable {
    public final GdtUnifiedNativeAd owner;
    public final Activity activity;
    public final ViewGroup container;
    public final List<View> clickViews;
    public final List<View> creativeViews;
    public final List<View> exposeViews;
    public final Object viewBinder;
    public final int mode;

    public BindViewTask(GdtUnifiedNativeAd owner, Activity activity, ViewGroup container, List<View> clickViews,
                        List<View> creativeViews, List<View> exposeViews, Object viewBinder, int mode) {
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.exposeViews = exposeViews;
        this.viewBinder = viewBinder;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // The view lists are kept as given, not copied, so changes the caller makes before run are
        // seen. When the converted binder is null, bindViews receives a null viewBinder.
        owner.bindViews(activity, container, clickViews, creativeViews, exposeViews,
                BiddingHelper.toViewBinder(BridgeWrapper.covertToFunction(viewBinder)));
    }
}
