/*
 * Shows two cyclic wheels for minutes and seconds, starts them at the values passed to the
 * constructor, and on confirm reports the selected pair to a ValueSelectListener before closing.
 * Each wheel's item index equals the number it shows, so the confirm handler passes wheel
 * positions straight through as minutes and seconds. The wheels are local to onCreate and reach
 * the confirm handler only through MultiAdapterClickListener, which holds them. The listener is
 * set with setOnTimeSelectedListener; without it, both buttons only dismiss.
 */
package flc.ast.view;

import app.ui.listeners.MultiAdapterClickListener;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.ValueSelectListener;

import wheel.ListWheelAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.contrarywind.view.WheelView;

import flc.ast.R;

import java.util.ArrayList;
import java.util.List;

public class TimePickerDialog extends Dialog {

    private ValueSelectListener listener;
    private int initialMinutes;
    private int initialSeconds;

    /**
     * Both initial values are later used as wheel indices, so each should lie in 0 to 59.
     */
    public TimePickerDialog(Context context, int initialMinutes, int initialSeconds) {
        super(context, R.style.translucentDialog);  // Custom style defined elsewhere
        this.initialMinutes = initialMinutes;
        this.initialSeconds = initialSeconds;

        // Remove the title and lay the window out over the whole screen
        Window window = getWindow();
        if (window != null) {
            // requestFeature has to come before any content is set, so it runs in the constructor,
            // ahead of setContentView in onCreate.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_picker);

        // Create lists for minutes and seconds
        List<String> minutesList = new ArrayList<>();
        List<String> secondsList = new ArrayList<>();
        // Each list gets sixty zero-padded labels from 00 to 59. Index 7 therefore shows "07", and
        // a wheel position of 7 means seven minutes or seconds.
        for (int i = 0; i < 60; i++) {
            minutesList.add(String.format("%02d", i));
            secondsList.add(String.format("%02d", i));
        }

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;  // Full-screen width
            params.height = WindowManager.LayoutParams.MATCH_PARENT; // Full-screen height
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent); // Transparent background
        }

        // Setup first WheelView (Minutes)
        WheelView minuteWheelView = findViewById(R.id.minutePicker);
        minuteWheelView.setAdapter(new ListWheelAdapter(minutesList, 14));
        // The index is the minute value itself, for example 5 selects "05".
        minuteWheelView.setCurrentItem(initialMinutes);  // Set initial value
        minuteWheelView.setTextColorOut(0x1AFFFFFF);
        minuteWheelView.setTextColorCenter(0xFFFFFFFF);
        // Cyclic scrolling wraps from 59 back to 00 and the other way round.
        minuteWheelView.setCyclic(true);
        minuteWheelView.setTextSize(14);

        // Setup second WheelView (Seconds)
        WheelView secondsWheelView = findViewById(R.id.secondPicker);
        secondsWheelView.setAdapter(new ListWheelAdapter(secondsList, 14));
        secondsWheelView.setCurrentItem(initialSeconds);  // Set initial value
        secondsWheelView.setTextColorOut(0x1AFFFFFF);
        secondsWheelView.setTextColorCenter(0xFFFFFFFF);
        secondsWheelView.setCyclic(true);
        secondsWheelView.setTextSize(14);

        // OK and Cancel buttons
        ImageView cancelButton = findViewById(R.id.ivCancel);
        ImageView confirmButton = findViewById(R.id.ivConfirm);

        cancelButton.setOnClickListener(new MultiClickListener(this,1));
        confirmButton.setOnClickListener(new MultiAdapterClickListener(0,this,minuteWheelView,secondsWheelView));
    }

    // Entry points used by the click listener classes
    public static void performConfirmClick(TimePickerDialog dialog, WheelView minutesWheelView, WheelView secondsWheelView, View view) {
        dialog.handleConfirmClick(minutesWheelView, secondsWheelView, view);
    }

    public static void performCancelClick(TimePickerDialog dialog, View view) {
        dialog.handleCancelClick(view);
    }

    /**
     * Cancel reports onCancel and discards the wheel positions.
     */
    private void handleCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();  // Close the dialog
    }

    private void handleConfirmClick(WheelView minutesWheelView, WheelView secondsWheelView,View view) {
        if (listener != null) {
            // Positions are read at click time and are already the values. For example, wheels
            // resting on "02" and "45" call onValueChanged(2, 45).
            int selectedMinutes = minutesWheelView.getCurrentItem();
            int selectedSeconds = secondsWheelView.getCurrentItem();
            listener.onValueChanged(selectedMinutes, selectedSeconds);
        }
        dismiss();  // Close the dialog
    }

    public void setOnTimeSelectedListener(ValueSelectListener listener) {
        this.listener = listener;
    }
}
