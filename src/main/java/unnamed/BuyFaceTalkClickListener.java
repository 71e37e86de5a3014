package unnamed;

import android.view.View;

/**
 * The FaceTalk package purchase dialog's buttons: kind 0 closes it, kind 1 closes it and hands the
 * package's product to the dialog's listener, which starts the purchase.
 */
public final class BuyFaceTalkClickListener implements View.OnClickListener {
    public final BuyFaceTalkDialog dialog;
    public final byte kind;

    public BuyFaceTalkClickListener(BuyFaceTalkDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (kind == 1 && dialog.listener != null) {
            dialog.listener.onProductDetailsReady(dialog.faceTalkProduct);
        }
    }
}
