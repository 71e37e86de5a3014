/*
 * Nulls one of ShopActivity's three stored dialogs, chosen by kind, so the activity stops holding
 * the dialog that just closed.
 */
package unnamed;

import android.content.DialogInterface;

import com.quaranex.meeff.activity.ShopActivity;

/**
 * Clears the shop's stored purchase dialog when it closes, so the next tap builds a fresh one:
 * kind 0 the face-talk dialog, 1 the ad-free dialog, 2 the discovery dialog.
 */
public final class ShopDismissListener implements DialogInterface.OnDismissListener {
    public final ShopActivity activity;
    public final byte kind;

    public ShopDismissListener(ShopActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any kind other than 0 or 1 clears the plus dialog. Kind 2 and any other value, such as
        // 5, share that branch.
        switch (kind) {
            case 0:
                activity.setBasicDialog(null);
                break;
            case 1:
                activity.setAdBlockDialog(null);
                break;
            default:
                activity.setPlusDialog(null);
        }
    }
}
