/*
 * Gives the home screen typed references to a FrameLayout and eight TextViews: two tabs, five
 * sport entries and a settings entry. Unlike the abstract bindings, this class is concrete with a
 * public constructor, so code that already holds the views can build it directly. The constructor
 * stores each view and registers zero observed fields with the superclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_home: the tab container, the two tabs and the buttons that open the screens.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    /**
     * The only container field; whatever fills it is placed there by code outside this binding.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final TextView tvTabRecord;

    @NonNull
    public final TextView tvTabTimer;

    @NonNull
    public final TextView tvBasketball;

    @NonNull
    public final TextView tvFootball;

    @NonNull
    public final TextView tvBadminton;

    @NonNull
    public final TextView tvPingpong;

    @NonNull
    public final TextView tvTennis;

    @NonNull
    public final TextView tvSetting;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root, FrameLayout flContainer,
            TextView tvTabRecord, TextView tvTabTimer, TextView tvBasketball, TextView tvFootball,
            TextView tvBadminton, TextView tvPingpong, TextView tvTennis, TextView tvSetting) {
        super(bindingComponent, root, 0);
        this.flContainer = flContainer;
        this.tvTabRecord = tvTabRecord;
        this.tvTabTimer = tvTabTimer;
        this.tvBasketball = tvBasketball;
        this.tvFootball = tvFootball;
        this.tvBadminton = tvBadminton;
        this.tvPingpong = tvPingpong;
        this.tvTennis = tvTennis;
        this.tvSetting = tvSetting;
    }
}
