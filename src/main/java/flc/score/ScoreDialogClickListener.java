package flc.score;

import android.content.DialogInterface;
import android.widget.EditText;

import flc.ast.activity.BadmintonScoreActivity;
import flc.ast.activity.BasketballScoreActivity;
import flc.ast.activity.FootballScoreActivity;
import flc.ast.activity.PingpongScoreActivity;
import flc.ast.activity.TennisScoreActivity;

/**
 * Routes a confirmed name dialog to one sport's handler, passing both fields, the dialog and the
 * pressed button through.
 */
public final class ScoreDialogClickListener implements DialogInterface.OnClickListener {
    public final int sportType;
    public final EditText firstEditText;
    public final EditText secondEditText;

    public ScoreDialogClickListener(EditText editText, EditText editText2, int sportType) {
        this.sportType = sportType;
        this.firstEditText = editText;
        this.secondEditText = editText2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // 0 badminton, 1 basketball, 2 football, 3 pingpong; every other value, negatives
        // included, goes to tennis.
        switch (this.sportType) {
            case 0:
                BadmintonScoreActivity.onNameEditConfirmed(this.firstEditText, this.secondEditText, dialogInterface, i);
                return;
            case 1:
                BasketballScoreActivity.copyNameOnConfirm(this.firstEditText, this.secondEditText, dialogInterface, i);
                return;
            case 2:
                FootballScoreActivity.onTeamNameConfirmed(this.firstEditText, this.secondEditText, dialogInterface, i);
                return;
            case 3:
                PingpongScoreActivity.confirmEditDialog(this.firstEditText, this.secondEditText, dialogInterface, i);
                return;
            default:
                TennisScoreActivity.copyEditText(this.firstEditText, this.secondEditText, dialogInterface, i);
                return;
        }
    }
}
