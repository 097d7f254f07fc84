/*
 * Lets the user pick one period length from a wheel and reports only its minute count, as a
 * two-character string, to the listener. onCreate fills the list that the wheel and the confirm
 * handler share, replacing whatever list the constructor received, so the three fixed entries are
 * what is shown and parsed. Confirm goes through SessionConfirmClickAdapter, which is given the
 * wheel so the handler can read its selection; cancel goes through MultiClickListener. Without a
 * listener set through setOnSessionSelectedListener, both buttons only close the dialog.
 */
package flc.ast.view;

import app.ui.listeners.InputDialogListener;
import app.ui.listeners.MultiClickListener;

import wheel.ListWheelAdapter;

import match.SessionConfirmClickAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;

import flc.ast.R;

import java.util.ArrayList;
import java.util.List;

public class SessionPickerDialog extends Dialog {
    private List<String> sessionList;
    private InputDialogListener listener;

    public SessionPickerDialog(@NonNull Context context, List<String> sessionList) {
        super(context, R.style.translucentDialog);
        this.sessionList = sessionList;
        Window window = getWindow();
        if (window != null) {
            // requestFeature must run before any content is added to the window, which is why it
            // is called here and not after setContentView in onCreate.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheelview);

        // Initialize the list of sessions
        sessionList = new ArrayList<>();

        // Each entry must keep the form label, dash, two-digit minutes, because confirm takes
        // exactly the two characters after the dash.
        sessionList.add("每节-10分钟");
        sessionList.add("每节-12分钟");
        sessionList.add("半场-30分钟");

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Initialize views
        WheelView sessionWheelView = findViewById(R.id.option_wv);
        ImageView confirmButton = findViewById(R.id.ivConfirm);
        ImageView cancelButton = findViewById(R.id.ivCancel);

        // Set adapter and other configurations for WheelView
        sessionWheelView.setAdapter(new ListWheelAdapter(sessionList, 14));
        sessionWheelView.setCurrentItem(0); // Default selection
        sessionWheelView.setCyclic(false);
        sessionWheelView.setTextSize(15);
        sessionWheelView.setLineSpacingMultiplier(2);
        // These are ARGB values. An alpha of 0x1A makes the items away from the centre about 10
        // percent opaque white, while the centred item is solid white.
        sessionWheelView.setTextColorOut(0x1AFFFFFF);
        sessionWheelView.setTextColorCenter(0xFFFFFFFF);

        // Set button click listeners
        confirmButton.setOnClickListener(new SessionConfirmClickAdapter(1, this, sessionWheelView));
        cancelButton.setOnClickListener(new MultiClickListener(this,0));
    }

    // Entry points used by the click listener classes
    public static void performCancelClick(SessionPickerDialog dialog, View view) {
        dialog.handleCancelClick(view);
    }

    public static void performConfirmClick(SessionPickerDialog dialog, WheelView sessionWheelView, View view) {
        dialog.handleConfirmClick(sessionWheelView, view);
    }

    private void handleConfirmClick(WheelView sessionWheelView,View view) {
        // If the listener is missing or the list is empty, the callback is skipped but the dialog
        // still closes.
        if (listener != null && !sessionList.isEmpty()) {
            // Get the selected session from the WheelView
            int selectedIndex = sessionWheelView.getCurrentItem();

            // Ensure the selected index is within bounds of sessionList
            if (selectedIndex >= 0 && selectedIndex < sessionList.size()) {
                String sessionString = sessionList.get(selectedIndex);  // Get the selected session string

                // Take the first two characters after the dash (the minutes, e.g. "10")
                String sessionType = sessionString.split("-")[1].substring(0, 2);
                listener.onConfirm(sessionType);
            }
        }
        dismiss();  // Close the dialog after selection
    }

    /**
     * Cancel notifies the listener before closing. A confirm whose index is out of range also
     * closes, but with no callback at all.
     */
    private void handleCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    // Set a listener for the session selection callback
    public void setOnSessionSelectedListener(InputDialogListener listener) {
        this.listener = listener;
    }
}
