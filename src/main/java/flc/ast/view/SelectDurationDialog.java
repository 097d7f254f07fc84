/*
 * Shows three number pickers for hours, minutes and seconds. On confirm it passes their current
 * values to the listener given to the constructor, then closes. The pickers exist only after
 * onCreate, so setTimer and the confirm path depend on the dialog having been shown;
 * setDialogTitle checks for this and does nothing if called earlier. Both buttons go through
 * SelectDurationClickListener back to the static perform methods, which forward to the private
 * handlers.
 */
package flc.ast.view;


import app.ui.listeners.OnDurationSelectedListener;
import app.ui.listeners.SelectDurationClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import flc.ast.R;

/**
 * Picks a duration from 0:00:00 up to 23:59:59 and hands it to the listener.
 */
public class SelectDurationDialog extends AlertDialog {

    private TextView tvDialogTitle;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private NumberPicker secondPicker;
    private OnDurationSelectedListener listener;

    public SelectDurationDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * This is the only way to set a listener. With the one-argument constructor, confirm just
     * closes the dialog.
     */
    public SelectDurationDialog(@NonNull Context context, OnDurationSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    // Entry points used by the click listener class
    public static void performCancelClick(SelectDurationDialog dialog, View view) {
        dialog.handleCancelClick(view);
    }

    public static void performConfirmClick(SelectDurationDialog dialog, View view) {
        dialog.handleConfirmClick(view);
    }

    private void handleCancelClick(View view) {
        dismiss();
    }

    /**
     * The values are read at click time, so whatever the user scrolled to is reported, not the
     * defaults set in onCreate.
     */
    private void handleConfirmClick(View view) {
        if (listener != null) {
            int hours = hourPicker.getValue();
            int minutes = minutePicker.getValue();
            int seconds = secondPicker.getValue();
            listener.onDurationSelected(hours, minutes, seconds);
        }
        dismiss();
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_duration);

        tvDialogTitle = findViewById(R.id.tvDialogTitle);
        hourPicker = findViewById(R.id.hourPicker);
        minutePicker = findViewById(R.id.minutePicker);
        secondPicker = findViewById(R.id.secondPicker);

        // Initialize the hour, minute, and second pickers
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(0);  // Default value for hour is 0

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(0);  // Default value for minute is 0

        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);
        // The dialog therefore opens at 0:00:30 unless setTimer is called afterwards.
        secondPicker.setValue(30);  // Default value for second is 30

        findViewById(R.id.btnCancel).setOnClickListener(new SelectDurationClickListener(this,0));
        findViewById(R.id.btnConfirm).setOnClickListener(new SelectDurationClickListener(this,1));

        // WRAP_CONTENT sizes the window to the inflated layout rather than the full screen, with
        // the drawable as its background.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_study_list_dialog);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER); // Center the dialog on the screen
        }
    }


    public void setDialogTitle(String title) {
        if (tvDialogTitle != null) {
            tvDialogTitle.setText(title);
        }
    }

    /**
     * Resets hours and seconds to zero and sets the minutes, so setTimer(5) shows 0:05:00. It
     * overrides the 30-second default from onCreate. It must be called only after onCreate,
     * because the pickers are null until then.
     */
    public void setTimer(int defaultMinute) {
        hourPicker.setValue(0);
        secondPicker.setValue(0);
        minutePicker.setValue(defaultMinute);
    }
}
