/*
 * A callback with three separate parts. Receivers combine the hours, minutes and seconds
 * themselves.
 */
package app.ui.listeners;

/**
 * Receives the duration chosen in the duration dialog.
 */
public interface OnDurationSelectedListener {
    void onDurationSelected(int hours, int minutes, int seconds);
}
