/*
 * Callback for a confirm dialog: onConfirm must be implemented, while onCancel does nothing unless
 * overridden.
 */
package app.ui.listeners;

public interface ConfirmDialogListener {
    default void onCancel() {
    }

    void onConfirm();
}
