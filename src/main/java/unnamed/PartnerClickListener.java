/*
 * One listener class serves all three buttons, told apart by the kind byte fixed at construction.
 */
package unnamed;

import android.view.View;

/**
 * The buttons of the FaceTalk partner dialog. 0 (accept) and 1 (skip) close it and run the
 * dialog's primary or secondary callback; 2 (close) cancels it, which its cancel listener hears.
 */
public final class PartnerClickListener implements View.OnClickListener {
    public final FaceTalkPartnerDialog dialog;
    public final byte kind;

    public PartnerClickListener(FaceTalkPartnerDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Dismissing first means the callback runs after the dialog is gone, and a null
                // callback simply closes it.
                dialog.dismiss();
                if (dialog.primaryCallback != null) {
                    dialog.primaryCallback.onAction();
                }
                return;
            case 1:
                dialog.dismiss();
                if (dialog.secondaryCallback != null) {
                    dialog.secondaryCallback.onAction();
                }
                return;
            // Any kind other than 0 or 1, not only 2, reaches cancel.
            default:
                dialog.cancel();
        }
    }
}
