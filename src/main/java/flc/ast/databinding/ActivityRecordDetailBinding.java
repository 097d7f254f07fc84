/*
 * Gives the match-record detail screen typed references to a back ImageView, a LinearLayout around
 * the timeout figures, and TextViews for both scores, both names, the start time, the title and
 * both timeout counts. A subclass passes the views to the protected constructor, which stores
 * them. Zero observed fields are registered, so every text must be set by code.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_record_detail, in the order of their ids; each field is named after its view's id.
 */
public abstract class ActivityRecordDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    /**
     * A LinearLayout kept apart from the two timeout TextViews, so the whole timeouts block can be
     * shown or hidden as one view.
     */
    @NonNull
    public final LinearLayout layoutTimeouts;

    @NonNull
    public final TextView tvDetailHomeScore;

    @NonNull
    public final TextView tvDetailAwayScore;

    @NonNull
    public final TextView tvHomeName;

    @NonNull
    public final TextView tvAwayName;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvHomeTimeouts;

    @NonNull
    public final TextView tvAwayTimeouts;

    /**
     * Eight of the ten views are TextViews, so two of them swapped in the argument list would
     * compile but bind the wrong text; keep the order equal to the field list.
     */
    protected ActivityRecordDetailBinding(DataBindingComponent bindingComponent, View root, ImageView ivBack, LinearLayout layoutTimeouts, TextView tvDetailHomeScore, TextView tvDetailAwayScore, TextView tvHomeName, TextView tvAwayName, TextView tvStartTime, TextView tvTitle, TextView tvHomeTimeouts, TextView tvAwayTimeouts) {
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.layoutTimeouts = layoutTimeouts;
        this.tvDetailHomeScore = tvDetailHomeScore;
        this.tvDetailAwayScore = tvDetailAwayScore;
        this.tvHomeName = tvHomeName;
        this.tvAwayName = tvAwayName;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
        this.tvHomeTimeouts = tvHomeTimeouts;
        this.tvAwayTimeouts = tvAwayTimeouts;
    }
}
