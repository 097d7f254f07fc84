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
 * Views of activity_basketball_score, in the order of their ids; each field is named as the screen's code reads it.
 */
public abstract class ActivityBasketballScoreBinding extends ViewDataBinding {
    @NonNull
    public final EditText etHomeName;

    @NonNull
    public final EditText etAwayName;

    @NonNull
    public final ImageView btnScore1;

    @NonNull
    public final ImageView btnScore2;

    @NonNull
    public final ImageView btnScore3;

    @NonNull
    public final ImageView btnScore4;

    @NonNull
    public final ImageView btnScore5;

    @NonNull
    public final ImageView btnScore6;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView btnEndGame;

    @NonNull
    public final ImageView btnFinish;

    @NonNull
    public final ImageView btnSetTime;

    @NonNull
    public final ImageView btnSave;

    @NonNull
    public final ImageView btnSession;

    @NonNull
    public final ImageView ivGunDang;

    @NonNull
    public final ImageView teamAName;

    @NonNull
    public final ImageView teamBName;

    @NonNull
    public final ImageView startStop;

    @NonNull
    public final ImageView btnIncreaseScore;

    @NonNull
    public final ImageView btnIncreaseScore1;

    @NonNull
    public final ImageView btnIncreaseViolate;

    @NonNull
    public final ImageView btnIncreaseViolate1;

    @NonNull
    public final LinearLayout morePanel;

    @NonNull
    public final TextView tvHomeScore;

    @NonNull
    public final TextView tvAwayScore;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvHomeFoul;

    @NonNull
    public final TextView tvAwayFoul;

    protected ActivityBasketballScoreBinding(DataBindingComponent bindingComponent, View root, EditText etHomeName, EditText etAwayName, ImageView btnScore1, ImageView btnScore2, ImageView btnScore3, ImageView btnScore4, ImageView btnScore5, ImageView btnScore6, ImageView ivBack, ImageView btnEndGame, ImageView btnFinish, ImageView btnSetTime, ImageView btnSave, ImageView btnSession, ImageView ivGunDang, ImageView teamAName, ImageView teamBName, ImageView startStop, ImageView btnIncreaseScore, ImageView btnIncreaseScore1, ImageView btnIncreaseViolate, ImageView btnIncreaseViolate1, LinearLayout morePanel, TextView tvHomeScore, TextView tvAwayScore, TextView tvTime, TextView tvHomeFoul, TextView tvAwayFoul) {
        super(bindingComponent, root, 0);
        this.etHomeName = etHomeName;
        this.etAwayName = etAwayName;
        this.btnScore1 = btnScore1;
        this.btnScore2 = btnScore2;
        this.btnScore3 = btnScore3;
        this.btnScore4 = btnScore4;
        this.btnScore5 = btnScore5;
        this.btnScore6 = btnScore6;
        this.ivBack = ivBack;
        this.btnEndGame = btnEndGame;
        this.btnFinish = btnFinish;
        this.btnSetTime = btnSetTime;
        this.btnSave = btnSave;
        this.btnSession = btnSession;
        this.ivGunDang = ivGunDang;
        this.teamAName = teamAName;
        this.teamBName = teamBName;
        this.startStop = startStop;
        this.btnIncreaseScore = btnIncreaseScore;
        this.btnIncreaseScore1 = btnIncreaseScore1;
        this.btnIncreaseViolate = btnIncreaseViolate;
        this.btnIncreaseViolate1 = btnIncreaseViolate1;
        this.morePanel = morePanel;
        this.tvHomeScore = tvHomeScore;
        this.tvAwayScore = tvAwayScore;
        this.tvTime = tvTime;
        this.tvHomeFoul = tvHomeFoul;
        this.tvAwayFoul = tvAwayFoul;
    }
}
