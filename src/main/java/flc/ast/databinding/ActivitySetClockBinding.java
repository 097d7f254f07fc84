/*
 * Gives the sound-selection screen typed references to four selection ImageViews, a back ImageView
 * and four StkRelativeLayout rows. The selection views and the rows come in numbered sets, One to
 * Four, so code that ties a row to its mark must keep the numbers aligned. A subclass passes the
 * views to the protected constructor, which stores them with zero observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of activity_set_clock, in the order of their ids; each field is named after its view's id.
 */
public abstract class ActivitySetClockBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelectOne;

    @NonNull
    public final ImageView ivSelectTwo;

    @NonNull
    public final ImageView ivSelectThree;

    @NonNull
    public final ImageView ivSelectFour;

    @NonNull
    public final ImageView ivClockBack;

    /**
     * StkRelativeLayout comes from the stark.common library, not from the platform, so this
     * binding depends on that library.
     */
    @NonNull
    public final StkRelativeLayout layoutSoundOne;

    @NonNull
    public final StkRelativeLayout layoutSoundTwo;

    @NonNull
    public final StkRelativeLayout layoutSoundThree;

    @NonNull
    public final StkRelativeLayout layoutSoundFour;

    /**
     * The four selection ImageViews come first, then the back view, then the four rows; all the
     * parameters within each run share a type, so an out-of-order argument would compile
     * unnoticed.
     */
    protected ActivitySetClockBinding(DataBindingComponent bindingComponent, View root, ImageView ivSelectOne, ImageView ivSelectTwo, ImageView ivSelectThree, ImageView ivSelectFour, ImageView ivClockBack, StkRelativeLayout layoutSoundOne, StkRelativeLayout layoutSoundTwo, StkRelativeLayout layoutSoundThree, StkRelativeLayout layoutSoundFour) {
        super(bindingComponent, root, 0);
        this.ivSelectOne = ivSelectOne;
        this.ivSelectTwo = ivSelectTwo;
        this.ivSelectThree = ivSelectThree;
        this.ivSelectFour = ivSelectFour;
        this.ivClockBack = ivClockBack;
        this.layoutSoundOne = layoutSoundOne;
        this.layoutSoundTwo = layoutSoundTwo;
        this.layoutSoundThree = layoutSoundThree;
        this.layoutSoundFour = layoutSoundFour;
    }
}
