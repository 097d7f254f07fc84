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
 * Views of fragment_record, in the order of their ids; each field is named as the screen's code reads it.
 */
public abstract class FragmentRecordBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container a;

    @NonNull
    public final StkEvent5Container b;

    @NonNull
    public final LinearLayout c;

    @NonNull
    public final RecyclerView d;

    @NonNull
    public final RecyclerView recordContainer;

    @NonNull
    public final ImageView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    protected FragmentRecordBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container a, StkEvent5Container b, LinearLayout c, RecyclerView d, ImageView e, TextView f, TextView g, TextView h) {
        super(bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.recordContainer = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
