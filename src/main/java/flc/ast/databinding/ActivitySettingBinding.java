/*
 * Concrete binding with a public constructor that stores the settings screen's back ImageView and
 * its Switch, observing no data.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_setting: the back button and the alarm-sound switch.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    /**
     * The platform android.widget.Switch; its checked state is read or set by the screen's code.
     */
    @NonNull
    public final Switch swSound;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            Switch swSound) {
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.swSound = swSound;
    }
}
