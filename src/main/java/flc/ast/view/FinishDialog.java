package flc.ast.view;

import app.ui.listeners.ConfirmDialogListener;
import app.ui.listeners.FinishDialogClickListener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import flc.ast.R;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Full-screen confirm/cancel dialog. The title, message, background and icon setters only work
 * after onCreate has bound the views.
 */
public class FinishDialog extends Dialog {
    private ImageView ivConfirm;
    private ImageView ivCancel;
    private TextView tvDialogMessage;
    private ConfirmDialogListener listener;
    private StkLinearLayout llDialog;
    private TextView tvDialogTitle;

    public FinishDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);

        // Make the dialog occupy the full screen
        Window window = getWindow();
        // Transparent full-screen window, so only the layout's own panel (llDialog) is visible.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent); // Set transparent background
        }

        ivConfirm = findViewById(R.id.ivConfirm);
        ivCancel = findViewById(R.id.ivCancel);
        tvDialogMessage = findViewById(R.id.tvDialogMessage);
        tvDialogTitle = findViewById(R.id.tvDialogTitle);
        llDialog = findViewById(R.id.llDialog);

        // Listeners are attached here, after the views are bound, so clicks cannot reach null
        // fields.
        ivConfirm.setOnClickListener(new FinishDialogClickListener(this,0));
        ivCancel.setOnClickListener(new FinishDialogClickListener(this,1));
    }

    // Entry points used by the click listener class
    public static void performConfirmClick(FinishDialog dialog, View view) {
        dialog.handleConfirmClick(view);
    }

    public static void performCancelClick(FinishDialog dialog, View view) {
        dialog.handleCancelClick(view);
    }

    /**
     * The callback runs before dismiss, so the listener still sees the dialog as showing.
     */
    private void handleConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm(); // Call the confirm callback
        }
        dismiss(); // Close the dialog
    }

    private void handleCancelClick(View view) {
        if (listener != null) {
            listener.onCancel(); // Call the cancel callback
        }
        dismiss(); // Close the dialog
    }


    /**
     * Optional. With no listener, both buttons only close the dialog.
     */
    public void setOnFinishSelectedListener(ConfirmDialogListener listener) {
        this.listener = listener;  // Store the listener to trigger it when a button is clicked
    }

    /**
     * Calls made before the dialog is shown are silently ignored, because the views are still null
     * then.
     */
    public void setDialogMessage(String message, int color) {
        if (tvDialogMessage != null) {
            tvDialogMessage.setText(message); // Update the content text
            tvDialogMessage.setTextColor(color); // Update the content text color
        }
    }

    public void setDialogTitle(String message, int color) {
        if (tvDialogTitle != null) {
            tvDialogTitle.setText(message); // Update the title text
            tvDialogTitle.setTextColor(color); // Update the title text color
        }
    }

    public void setDialogBackground(int color) {
        if (llDialog != null) {
            llDialog.setBackgroundColor(color); // Update the background color
        }
    }

    /**
     * Same rule: this has no effect before onCreate.
     */
    public void setIvConfirm(int resId) {
        if (ivConfirm != null) {
            ivConfirm.setImageResource(resId); // Set the image resource
        }
    }
}
