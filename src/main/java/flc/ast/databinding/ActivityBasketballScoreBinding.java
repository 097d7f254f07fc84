/*
 * Gives the basketball scoring screen typed, final references to its 28 views, so its code never
 * looks them up by id. Beyond what the other score bindings hold, it adds AddTwo and AddThree
 * buttons for each side, the two btnIncreaseViolate views and two foul TextViews. A subclass
 * passes each view to the protected constructor, which only stores it. The superclass gets the
 * root and zero observed fields, so every score, foul count and time on screen must be set by
 * code.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_basketball_score, in the order of their ids; each field is named after its view's id.
 */
public abstract class ActivityBasketballScoreBinding extends ViewDataBinding {
    @NonNull
    public final EditText etHomeName;

    @NonNull
    public final EditText etAwayName;

    @NonNull
    public final ImageView ivHomeAddOne;

    /**
     * Each side has three add views (One, Two, Three), declared home first and then away; the
     * constructor takes them in that same order.
     */
    @NonNull
    public final ImageView ivHomeAddTwo;

    @NonNull
    public final ImageView ivHomeAddThree;

    @NonNull
    public final ImageView ivAwayAddOne;

    @NonNull
    public final ImageView ivAwayAddTwo;

    @NonNull
    public final ImageView ivAwayAddThree;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFinish;

    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final ImageView ivSession;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivEditHome;

    @NonNull
    public final ImageView ivEditAway;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final ImageView ivHomeMinus;

    @NonNull
    public final ImageView ivAwayMinus;

    /**
     * Typed as an ImageView even though the id begins with btn, so use it as an image view, not as
     * a Button.
     */
    @NonNull
    public final ImageView btnIncreaseViolate;

    /**
     * The trailing 1 is part of the id; this is the second view of the btnIncreaseViolate pair.
     */
    @NonNull
    public final ImageView btnIncreaseViolate1;

    @NonNull
    public final LinearLayout layoutMore;

    @NonNull
    public final TextView tvHomeScore;

    @NonNull
    public final TextView tvAwayScore;

    @NonNull
    public final TextView tvGameTime;

    /**
     * tvHomeFoul and tvAwayFoul are plain TextViews like the scores, so foul counts appear only
     * when code writes them.
     */
    @NonNull
    public final TextView tvHomeFoul;

    @NonNull
    public final TextView tvAwayFoul;

    /**
     * Twenty of the 28 view parameters are ImageViews, so an argument slipped out of order
     * compiles yet binds the wrong view; keep the order in step with the field list.
     */
    protected ActivityBasketballScoreBinding(DataBindingComponent bindingComponent, View root, EditText etHomeName, EditText etAwayName, ImageView ivHomeAddOne, ImageView ivHomeAddTwo, ImageView ivHomeAddThree, ImageView ivAwayAddOne, ImageView ivAwayAddTwo, ImageView ivAwayAddThree, ImageView ivBack, ImageView ivFinish, ImageView ivReset, ImageView ivTime, ImageView ivSave, ImageView ivSession, ImageView ivMore, ImageView ivEditHome, ImageView ivEditAway, ImageView ivStart, ImageView ivHomeMinus, ImageView ivAwayMinus, ImageView btnIncreaseViolate, ImageView btnIncreaseViolate1, LinearLayout layoutMore, TextView tvHomeScore, TextView tvAwayScore, TextView tvGameTime, TextView tvHomeFoul, TextView tvAwayFoul) {
        // Zero observed local fields: nothing in this binding reacts to data changes.
        super(bindingComponent, root, 0);
        this.etHomeName = etHomeName;
        this.etAwayName = etAwayName;
        this.ivHomeAddOne = ivHomeAddOne;
        this.ivHomeAddTwo = ivHomeAddTwo;
        this.ivHomeAddThree = ivHomeAddThree;
        this.ivAwayAddOne = ivAwayAddOne;
        this.ivAwayAddTwo = ivAwayAddTwo;
        this.ivAwayAddThree = ivAwayAddThree;
        this.ivBack = ivBack;
        this.ivFinish = ivFinish;
        this.ivReset = ivReset;
        this.ivTime = ivTime;
        this.ivSave = ivSave;
        this.ivSession = ivSession;
        this.ivMore = ivMore;
        this.ivEditHome = ivEditHome;
        this.ivEditAway = ivEditAway;
        this.ivStart = ivStart;
        this.ivHomeMinus = ivHomeMinus;
        this.ivAwayMinus = ivAwayMinus;
        this.btnIncreaseViolate = btnIncreaseViolate;
        this.btnIncreaseViolate1 = btnIncreaseViolate1;
        this.layoutMore = layoutMore;
        this.tvHomeScore = tvHomeScore;
        this.tvAwayScore = tvAwayScore;
        this.tvGameTime = tvGameTime;
        this.tvHomeFoul = tvHomeFoul;
        this.tvAwayFoul = tvAwayFoul;
    }
}
