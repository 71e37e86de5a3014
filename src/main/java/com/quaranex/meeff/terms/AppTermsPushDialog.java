/*
 * Shows a consent dialog for night push notifications and reports the user's choice through a
 * callback. The initial checked state comes from the constructor. Either button passes the box's
 * current state, along with whether the positive button was pressed, and then closes the dialog.
 */
package com.quaranex.meeff.terms;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatDialog;

import com.quaranex.meeff.R;

public class AppTermsPushDialog extends AppCompatDialog implements View.OnClickListener {
    private OnDialogClickListener onDialogClickListener;
    private boolean isChecked;
    private CheckBox nighPushCheckBox;

    /**
     * Only stores its arguments; the views exist once onCreate has run.
     */
    public AppTermsPushDialog(Context context, boolean isChecked, OnDialogClickListener onDialogClickListener) {
        super(context);
        this.isChecked = isChecked;
        this.onDialogClickListener = onDialogClickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_app_terms_push);

        nighPushCheckBox = findViewById(R.id.nighPushCheckBox);
        nighPushCheckBox.setChecked(isChecked);
        // When the consent is already given, the box is hidden but stays checked, so both buttons
        // report true for it.
        nighPushCheckBox.setVisibility(isChecked ? View.GONE : View.VISIBLE);

        findViewById(R.id.negativeButton).setOnClickListener(this);
        findViewById(R.id.positiveButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.positiveButton:
                // The listener is optional; the dialog is dismissed whether or not one was given.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onClick(this, nighPushCheckBox.isChecked(), true);
                }
                dismiss();
                break;
            case R.id.negativeButton:
                if (onDialogClickListener != null) {
                    onDialogClickListener.onClick(this, nighPushCheckBox.isChecked(), false);
                }
                dismiss();
                break;
        }
    }

    public interface OnDialogClickListener{
        void onClick(AppTermsPushDialog dialog, boolean isChecked, boolean isAgree);
    }

}
