/*
 * Click handler for the two buttons of an AppDialog. Either way it first dismisses the dialog,
 * then, if the dialog's view field holds a DialogInterface.OnClickListener, calls it with the
 * dialog and a button code chosen by kind.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonListener2
        implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view) {
        // Kind 0 reports -2, DialogInterface.BUTTON_NEGATIVE; any other kind reports -1,
        // BUTTON_POSITIVE.
        switch (kind) {
            case 0:
                // Dismissing comes first, so the listener runs with the dialog already closed.
                dialog.dismiss();
                // The view field must be null or an OnClickListener; null skips the callback,
                // while any other type throws ClassCastException.
                final android.content.DialogInterface.OnClickListener cancelListener = (android.content.DialogInterface.OnClickListener) dialog.view;
                if (cancelListener != null) {
                    cancelListener.onClick(dialog, -2);
                }
                return;

            default:
                dialog.dismiss();
                final android.content.DialogInterface.OnClickListener confirmListener = (android.content.DialogInterface.OnClickListener) dialog.view;
                if (confirmListener != null) {
                    confirmListener.onClick(dialog, -1);
                }
                return;
        }
    }

    public DialogButtonListener2(AppDialog dialog, byte kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }

    public final byte kind;
    public final AppDialog dialog;
}
