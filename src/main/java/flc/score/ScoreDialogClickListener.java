/*
 * Forwards a dialog button click to the matching sport activity's name-edit handler, passing both
 * EditTexts and the dialog arguments on unchanged. The sport code is fixed at construction.
 */
package flc.score;

import android.content.DialogInterface;
import android.widget.EditText;

import flc.ast.activity.BadmintonScoreActivity;
import flc.ast.activity.BasketballScoreActivity;
import flc.ast.activity.FootballScoreActivity;
import flc.ast.activity.PingpongScoreActivity;
import flc.ast.activity.TennisScoreActivity;

public final class ScoreDialogClickListener implements DialogInterface.OnClickListener {
    public final int sportType;
    public final EditText input;
    public final EditText target;

    /**
     * Both fields go to the handler in this order, input first and target second.
     */
    public ScoreDialogClickListener(EditText input, EditText target, int sportType) {
        this.sportType = sportType;
        this.input = input;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Codes 0 to 3 pick badminton, basketball, football and pingpong in that order. Any other
        // value, negative or large, falls to tennis.
        switch (this.sportType) {
            case 0:
                BadmintonScoreActivity.onNameEditConfirmed(this.input, this.target, dialog, which);
                return;
            case 1:
                BasketballScoreActivity.copyNameOnConfirm(this.input, this.target, dialog, which);
                return;
            case 2:
                FootballScoreActivity.onTeamNameConfirmed(this.input, this.target, dialog, which);
                return;
            case 3:
                PingpongScoreActivity.confirmEditDialog(this.input, this.target, dialog, which);
                return;
            default:
                TennisScoreActivity.copyEditText(this.input, this.target, dialog, which);
                return;
        }
    }
}
