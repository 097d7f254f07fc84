/*
 * Handles dialog results for the basketball score screen, one instance per dialog, with the mode
 * fixed at construction choosing what a confirm does. Time input sets the game clock text and its
 * total and remaining milliseconds; a plain confirm either stops, saves and resets the game or
 * saves and leaves the screen; cancel only closes the dialog. Every action goes through the
 * activity's static helpers.
 */
package flc.score;

import app.ui.listeners.ConfirmDialogListener;
import app.ui.listeners.InputDialogListener;
import app.ui.listeners.ValueSelectListener;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.BasketballScoreActivity;

public final class BasketballScoreCallback implements InputDialogListener, ValueSelectListener, ConfirmDialogListener {
    /**
     * Read only by the two switches; onConfirm treats 2 and 3 as stop-save-reset and every other
     * value as save-and-back.
     */
    public final int mode;
    public final BasketballScoreActivity activity;

    public BasketballScoreCallback(BasketballScoreActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // app.ui.listeners.ValueSelectListener
    public final void onValueChanged(int minutes, int seconds) {
        // For 3 and 5 this builds "3分5秒"; the text only goes to ToastUtils.showShort.
        ToastUtils.showShort(minutes + "分" + seconds + "秒");
    }

    @Override // app.ui.listeners.ConfirmDialogListener
    public final void onCancel() {
        // Each mode, including unknown ones, ends in dismissDialog.
        switch (this.mode) {
            case 0:
                this.activity.dismissDialog();
                return;
            case 1:
                this.activity.dismissDialog();
                return;
            case 2:
                this.activity.dismissDialog();
                return;
            case 3:
                this.activity.dismissDialog();
                return;
            default:
                this.activity.dismissDialog();
                return;
        }
    }

    @Override // app.ui.listeners.InputDialogListener
    public void onConfirm(String str) {
        BasketballScoreActivity basketballScoreActivity = this.activity;
        // A non-numeric string makes parseInt throw NumberFormatException before anything is set.
        // Input "12" shows "12:00".
        basketballScoreActivity.mDataBinding.tvGameTime.setText(String.format("%02d:00", Integer.parseInt(str)));
        // Twelve minutes gives 12 * 60 * 1000 = 720000 ms.
        BasketballScoreActivity.setTotalMillis(basketballScoreActivity, Integer.parseInt(str) * 60 * 1000L);
        // Runs after the total is stored, so remaining starts equal to the new total, a full
        // clock.
        BasketballScoreActivity.setRemainingMillis(basketballScoreActivity, BasketballScoreActivity.getTotalMillis(basketballScoreActivity));
    }

    @Override // app.ui.listeners.ConfirmDialogListener
    public void onConfirm() {
        switch (this.mode) {
            case 2:
                BasketballScoreActivity basketballScoreActivity = this.activity;
                BasketballScoreActivity.stopRunning(basketballScoreActivity);
                BasketballScoreActivity.saveFor(basketballScoreActivity);
                BasketballScoreActivity.resetGameFor(basketballScoreActivity);
                ToastUtils.showShort("比赛已重置");
                return;
            case 3:
                BasketballScoreActivity.stopRunning(this.activity);
                BasketballScoreActivity.saveFor(this.activity);
                BasketballScoreActivity.resetGameFor(this.activity);
                ToastUtils.showShort("比赛已结束并保存");
                return;
            default:
                BasketballScoreActivity.saveFor(this.activity);
                this.activity.onBackPressed();
                return;
        }
    }
}
