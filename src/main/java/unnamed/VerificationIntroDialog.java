/*
 * Builds a plain Dialog around the inflated offer layout, wires its two buttons, and shows it.
 * Each call to show builds a new dialog, and nothing is kept afterwards.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.quaranex.meeff.kr.R;

/**
 * The face verification offer shown the first time My page's verification entry is used
 * (dialog_face_verification_offer): close dismisses it, confirm hands over to the callback.
 */
public final class VerificationIntroDialog {
    public final Activity activity;
    public final VerificationDialogCallback callback;

    public VerificationIntroDialog(Activity activity, VerificationDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void show() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_face_verification_offer, null, false);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        // Close only dismisses. The callback is not told, so the preference flag stays unset.
        view.findViewById(R.id.close_textview).setOnClickListener(v -> dialog.dismiss());
        // Dismisses before calling onConfirm, so the dialog is already gone when the callback
        // starts the next screen.
        view.findViewById(R.id.confirm_textview).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onConfirm();
        });
        dialog.show();
    }
}
