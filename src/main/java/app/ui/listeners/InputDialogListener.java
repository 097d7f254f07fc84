package app.ui.listeners;

/**
 * Confirm passes the entered text; cancel carries no value.
 */
public interface InputDialogListener {
    void onCancel();

    void onConfirm(String text);
}
