/*
 * Click listener for a ButtonDialog: both branches dismiss the dialog, then pass the dialog and a
 * fixed code to its click handler if one is set.
 */
package unnamed;

import android.view.View;

public final class DialogButtonListener3 implements View.OnClickListener {
    public final byte kind;
    public final ButtonDialog dialog;

    public DialogButtonListener3(ButtonDialog dialog, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 reports -2 and every other kind reports -1, so the handler can tell the two
        // listeners apart only by that code.
        switch (this.kind) {
            case 0: {
                // Dismissal happens before the handler runs, so the handler always receives an
                // already dismissed dialog.
                this.dialog.dismiss();
                DialogClickHandler handler = (DialogClickHandler) this.dialog.clickHandler;
                if (handler != null) {
                    handler.onClick(this.dialog, -2);
                }
                break;
            }
            default: {
                this.dialog.dismiss();
                DialogClickHandler handler = (DialogClickHandler) this.dialog.clickHandler;
                if (handler != null) {
                    handler.onClick(this.dialog, -1);
                }
                break;
            }
        }
    }
}
