/*
 * Gives the timer fragment typed references to a CircleBarView for progress, two stark event
 * containers, four ImageView controls, two LinearLayout groups and a TextView. A subclass supplies
 * the views through the protected constructor, which stores them. The superclass gets zero
 * observed fields, so the progress ring and visible group change only when the fragment's code
 * updates them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.CircleBarView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of fragment_timer, in the order of their ids; each field is named after its view's id.
 */
public abstract class FragmentTimerBinding extends ViewDataBinding {
    /**
     * CircleBarView comes from stark.common.basic.view, not from the platform widgets.
     */
    @NonNull
    public final CircleBarView progressView;

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final StkEvent5Container event5Container;

    @NonNull
    public final ImageView ivTimerPlay;

    @NonNull
    public final ImageView ivSetClock;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final ImageView ivTimerClear;

    /**
     * llTimerStart and llTimerRunning are separate LinearLayouts, so either group of controls can
     * be shown or hidden on its own.
     */
    @NonNull
    public final LinearLayout llTimerStart;

    @NonNull
    public final LinearLayout llTimerRunning;

    @NonNull
    public final TextView tvCustomSet;

    /**
     * The four ImageViews and the two LinearLayouts each share a type, so a swap within either run
     * compiles but binds the wrong view; keep the field order.
     */
    protected FragmentTimerBinding(DataBindingComponent bindingComponent, View root, CircleBarView progressView, StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivTimerPlay, ImageView ivSetClock, ImageView ivStart, ImageView ivTimerClear, LinearLayout llTimerStart, LinearLayout llTimerRunning, TextView tvCustomSet) {
        super(bindingComponent, root, 0);
        this.progressView = progressView;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivTimerPlay = ivTimerPlay;
        this.ivSetClock = ivSetClock;
        this.ivStart = ivStart;
        this.ivTimerClear = ivTimerClear;
        this.llTimerStart = llTimerStart;
        this.llTimerRunning = llTimerRunning;
        this.tvCustomSet = tvCustomSet;
    }
}
