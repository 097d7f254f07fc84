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
 * Views of fragment_timer, in the order of their ids; each field is named as the screen's code reads it.
 */
public abstract class FragmentTimerBinding extends ViewDataBinding {
    @NonNull
    public final CircleBarView a;

    @NonNull
    public final CircleBarView progressView;

    @NonNull
    public final StkEvent1Container b;

    @NonNull
    public final StkEvent5Container c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final ImageView g;

    @NonNull
    public final LinearLayout h;

    @NonNull
    public final LinearLayout i;

    @NonNull
    public final TextView j;

    @NonNull
    public final TextView tvTime;

    protected FragmentTimerBinding(DataBindingComponent bindingComponent, View root, CircleBarView a, StkEvent1Container b, StkEvent5Container c, ImageView d, ImageView e, ImageView f, ImageView g, LinearLayout h, LinearLayout i, TextView j) {
        super(bindingComponent, root, 0);
        this.a = a;
        this.progressView = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.tvTime = j;
    }
}
