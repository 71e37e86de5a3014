/*
 * One listener class serves both buttons, and kind tells them apart. Any kind other than 1 only
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

/** The face-talk package dialog's buttons: 0 closes it; 1 tells its opener to buy the package, then closes it. */
public final class BuyFaceTalkClickListener implements View.OnClickListener {
    public final BuyFaceTalkDialog dialog;
    public final byte kind;

    public BuyFaceTalkClickListener(BuyFaceTalkDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // With no listener, the buy button still closes the dialog. When there is one, it gets the
        // dialog's activity and the fixed argument 1.
        if (kind == 1 && dialog.listener != null) {
            dialog.listener.onPackageSelected(dialog.activity, 1);
        }
        dialog.dismiss();
    }
}
