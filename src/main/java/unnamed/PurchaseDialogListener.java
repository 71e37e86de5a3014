/*
 * Click handler for the exit offer dialog. The kind picks between leaving and going on to buy.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.quaranex.meeff.activity.BaseActivity;

public final class PurchaseDialogListener implements View.OnClickListener {
    public final HistoryExitOfferDialog dialog;
    public final byte kind;

    public PurchaseDialogListener(HistoryExitOfferDialog rubyPurchaseDialog, byte kind) {
        this.kind = kind;
        this.dialog = rubyPurchaseDialog;
    }

    @Override
    public final void onClick(View view) {
        HistoryExitOfferDialog rubyPurchaseDialog = this.dialog;
        switch (this.kind) {
            // Logs the leave event, then goes back through the dialog's back dispatcher rather
            // than calling dismiss directly.
            case 0:
                rubyPurchaseDialog.activity.logAnalyticsEvent(new Bundle(), "exit_item_purchase_leave");
                rubyPurchaseDialog.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // Dismisses first, then opens the history purchase dialog on the same activity
                // with the original listener, and logs the go event last.
                rubyPurchaseDialog.dismiss();
                BaseActivity baseActivity = rubyPurchaseDialog.activity;
                new BuyHistoryDialog(baseActivity, true, rubyPurchaseDialog.listener).show();
                baseActivity.logAnalyticsEvent(new Bundle(), "exit_item_purchase_go");
                return;
        }
    }
}
