/*
 * Callback that receives two int values together through onValueChanged; onCancel is optional,
 * with an empty default.
 */
package app.ui.listeners;

public interface ValueSelectListener {
    default void onCancel() {
    }

    void onValueChanged(int first, int second);
}
