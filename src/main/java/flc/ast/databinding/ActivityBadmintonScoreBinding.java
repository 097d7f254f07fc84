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
 * Views of activity_badminton_score, in the order of their ids; each field is named as the screen's code reads it.
 */
public abstract class ActivityBadmintonScoreBinding extends ViewDataBinding {
    @NonNull
    public final EditText etHomeName;

    @NonNull
    public final EditText etAwayName;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final ImageView g;

    @NonNull
    public final ImageView h;

    @NonNull
    public final ImageView i;

    @NonNull
    public final ImageView j;

    @NonNull
    public final ImageView k;

    @NonNull
    public final ImageView l;

    @NonNull
    public final ImageView m;

    @NonNull
    public final ImageView ivStartAndStop;

    @NonNull
    public final ImageView o;

    @NonNull
    public final ImageView p;

    @NonNull
    public final LinearLayout rlTiaoZheng;

    @NonNull
    public final TextView tvHomeScore;

    @NonNull
    public final TextView tvAwayScore;

    @NonNull
    public final TextView tvGameTime;

    @NonNull
    public final TextView tvTime;

    protected ActivityBadmintonScoreBinding(DataBindingComponent bindingComponent, View root, EditText etHomeName, EditText etAwayName, ImageView c, ImageView d, ImageView e, ImageView f, ImageView g, ImageView h, ImageView i, ImageView j, ImageView k, ImageView l, ImageView m, ImageView ivStartAndStop, ImageView o, ImageView p, LinearLayout rlTiaoZheng, TextView tvHomeScore, TextView tvAwayScore, TextView tvGameTime) {
        super(bindingComponent, root, 0);
        this.etHomeName = etHomeName;
        this.etAwayName = etAwayName;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.ivStartAndStop = ivStartAndStop;
        this.o = o;
        this.p = p;
        this.rlTiaoZheng = rlTiaoZheng;
        this.tvHomeScore = tvHomeScore;
        this.tvAwayScore = tvAwayScore;
        this.tvGameTime = tvGameTime;
        this.tvTime = tvGameTime;
    }
}
