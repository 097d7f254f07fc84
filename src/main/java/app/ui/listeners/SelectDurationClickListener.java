/*
 * Click listener shared by SelectDurationDialog's buttons. The index set at construction picks the
 * static handler: 0 cancels, anything else confirms.
 */
package app.ui.listeners;

import android.view.View;

import flc.ast.view.SelectDurationDialog;

public final class SelectDurationClickListener implements View.OnClickListener {
    public final int index;
    public final SelectDurationDialog dialog;

    public SelectDurationClickListener(SelectDurationDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {


        // This order is the opposite of FinishDialogClickListener: here any non-zero index
        // confirms.
        switch (index) {
            case 0: {
                SelectDurationDialog.performCancelClick(dialog,view);
                break;
            }
            default: {
                SelectDurationDialog.performConfirmClick(dialog,view);
                break;
            }
        }

    }
}
