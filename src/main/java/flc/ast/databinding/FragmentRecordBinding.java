/*
 * Gives the record list fragment typed references to its views: two stark event containers, a
 * LinearLayout for the empty state, the RecyclerView of records, one ImageView and three tab
 * TextViews. A subclass hands them to the protected constructor, which stores them and registers
 * no observed fields, so the fragment's code does all showing and hiding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of fragment_record, in the order of their ids; each field is named after its view's id.
 */
public abstract class FragmentRecordBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final StkEvent5Container event5Container;

    /**
     * llEmpty and rvRecord are separate views, so the empty state and the list can be toggled
     * independently.
     */
    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView rvRecord;

    /**
     * Typed as an ImageView despite the tv prefix of its id, so code must use it as an image view,
     * not as a TextView.
     */
    @NonNull
    public final ImageView tvCompute;

    @NonNull
    public final TextView tvTabAll;

    @NonNull
    public final TextView tvTabFinished;

    @NonNull
    public final TextView tvTabInProgress;

    /**
     * The three tab TextViews come last, as All, Finished, InProgress; swapping two of them would
     * compile but bind the wrong tab.
     */
    protected FragmentRecordBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container, StkEvent5Container event5Container, LinearLayout llEmpty, RecyclerView rvRecord, ImageView tvCompute, TextView tvTabAll, TextView tvTabFinished, TextView tvTabInProgress) {
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.llEmpty = llEmpty;
        this.rvRecord = rvRecord;
        this.tvCompute = tvCompute;
        this.tvTabAll = tvTabAll;
        this.tvTabFinished = tvTabFinished;
        this.tvTabInProgress = tvTabInProgress;
    }
}
