/*
 * Cancel listener for dialogs on the blind-match dev activity that opens a follow-up dialog once
 * the current one is cancelled. Mode 0 shows the blind-match dev dialog, and any other mode shows
 * a buy dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchDevActivity;

public final class BlindMatchCancelListener implements DialogInterface.OnCancelListener {
    public final BlindMatchDevActivity activity;
    public final byte mode;

    public BlindMatchCancelListener(BlindMatchDevActivity activity, byte b) {
        this.mode = b;
        this.activity = activity;
    }

    @Override  // android.content.DialogInterface$OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch(this.mode) {
            case 0: {
                int requestCode = BlindMatchDevActivity.REQUEST_CODE;
                new BlindMatchDevDialog(this.activity, null).show();
                return;
            }
            default: {
                int requestCode = BlindMatchDevActivity.REQUEST_CODE;
                // The BaseActivity cast and the typed null select the BuyDialog constructor that
                // takes an activity, a boolean flag and a callback.
                new BuyDialog((BaseActivity)this.activity, false, (BuyDialogCallback)null).show();
            }
        }
    }
}
