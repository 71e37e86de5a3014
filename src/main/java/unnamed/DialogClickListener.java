/*
 * Click listener for a profile edit dialog, with behaviour chosen by kind. Kind 0 only dismisses
 * the dialog. Kind 1 passes the dialog's items to its callback and dismisses it. Any other kind
 * passes the items, calls onStart and schedules a follow-up action.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class DialogClickListener implements View.OnClickListener {
    public final byte kind;
    public final ProfileEditDialog dialog;

    public DialogClickListener(ProfileEditDialog zigguratManipulator, byte kind) {
        this.kind = kind;
        this.dialog = zigguratManipulator;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();

                return;
            // The items go to the callback before dismissal, so the callback receives the dialog's
            // list.
            case 1:
                ((ItemsCallback) this.dialog.extra).onItems((ArrayList) this.dialog.items);
                this.dialog.dismiss();

                return;
            default:
                ProfileEditDialog dialog = this.dialog;
                ItemsCallback callback = (ItemsCallback) dialog.extra;
                callback.onItems((ArrayList) dialog.items);
                callback.onStart();
                // The dialog is not dismissed here. An ActionRunnable2 of kind 7 runs on the view
                // about 330 ms later.
                view.postDelayed(new ActionRunnable2(dialog, (byte) 7), 330L);
        }
    }
}
