/*
 * Click listener for a ButtonDialog's buttons: it dismisses the dialog, then reports a button code
 * to the dialog's listener, cast to DialogClickHandler.
 */
package unnamed;

import android.view.View;

public final class DialogButtonListener
    implements View.OnClickListener {

    public final byte buttonType;
    public final ButtonDialog dialog;

    public DialogButtonListener(ButtonDialog dialog, byte buttonType) {
        this.buttonType = buttonType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Button type 0 reports -2, and every other type reports -1; the dismiss always runs
        // before the handler is called.
        switch (this.buttonType) {
            case 0:
                this.dialog.dismiss();
                ((DialogClickHandler) this.dialog.listener).onClick(this.dialog, -2);
                break;
            default:
                this.dialog.dismiss();
                ((DialogClickHandler) this.dialog.listener).onClick(this.dialog, -1);
                break;
        }
    }
}
