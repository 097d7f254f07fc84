/*
 * Callback for an input dialog: onConfirm receives a string, and onCancel defaults to doing
 * nothing.
 */
package app.ui.listeners;

public interface InputDialogListener {
    default void onCancel() {
    }

    void onConfirm(String text);
}
