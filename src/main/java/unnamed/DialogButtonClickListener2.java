/*
 * Click listener for a dialog's two buttons: each click dismisses the dialog and then forwards the
 * click to the dialog's DialogInterface listener with the matching button code.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonClickListener2 implements View.OnClickListener {
    public final byte buttonType;
    public final AppDialog dialog;

    public DialogButtonClickListener2(AppDialog dialog, byte buttonType) {
        this.buttonType = buttonType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // buttonType 0 reports -2 (BUTTON_NEGATIVE), and any other value reports -1
        // (BUTTON_POSITIVE); in both cases dismissal happens before the callback.
        switch (buttonType) {
            case 0:
                final AppDialog it = dialog;
                it.dismiss();
                ((DialogInterface.OnClickListener) it.listener).onClick((DialogInterface)it, -2);
                break;
            default:
                final AppDialog it2 = dialog;
                it2.dismiss();
                ((DialogInterface.OnClickListener) it2.listener).onClick((DialogInterface)it2, -1);
                break;
        }
    }
}
