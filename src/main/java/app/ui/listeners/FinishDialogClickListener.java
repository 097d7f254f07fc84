/*
 * Click listener shared by FinishDialog's buttons. The index set at construction picks which
 * static FinishDialog handler runs: 0 for confirm, anything else for cancel.
 */
package app.ui.listeners;

import android.view.View;

import flc.ast.view.FinishDialog;

public final class FinishDialogClickListener implements View.OnClickListener {
    public final int index;
    public final FinishDialog dialog;

    public FinishDialogClickListener(FinishDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {


        // Any index other than 0, including negative ones, falls through to the cancel handler.
        switch (index) {
            case 0: {
                FinishDialog.performConfirmClick(dialog,view);
                break;
            }
            default: {
                FinishDialog.performCancelClick(dialog,view);
                break;
            }
        } 

    }
}
