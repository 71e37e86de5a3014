/*
 * Decides what back does on a sale purchase bottom sheet. When sale is true, it shows a
 * confirmation alert over the sheet and leaves the sheet open. When false, it closes the sheet at
 * once, first running exitOffer if one was given and the purchase-cancel policy allows it for me's
 * last sale purchase time. The callback is created enabled, so it handles back presses as soon as
 * it is registered.
 */
package unnamed;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.PurchaseCancelPolicy;
import com.quaranex.meeff.model.User;

/**
 * Back on a sale purchase dialog (BackPressedHandler's kinds 10 and 18, the chat restore and reset
 * all dialogs): while the sale is shown, leaving is confirmed first (confirm closes both, cancel
 * only the question); otherwise the dialog closes, and when the purchase-cancel policy says so the
 * dialog's exit offer (RubyPurchaseDialog's offers, split per dialog) is shown first. A dialog
 * without a split exit offer passes none and only closes.
 */
public final class SaleLeaveBackCallback extends OnBackPressedCallback {
    public final ExpandedBottomSheetDialog dialog;
    public final BaseActivity activity;
    public final boolean sale;
    /**
     * Null when the three-argument constructor was used, which skips the policy check entirely.
     */
    public final Runnable exitOffer;

    public SaleLeaveBackCallback(ExpandedBottomSheetDialog dialog, BaseActivity activity, boolean sale) {
        this(dialog, activity, sale, null);
    }

    public SaleLeaveBackCallback(ExpandedBottomSheetDialog dialog, BaseActivity activity, boolean sale, Runnable exitOffer) {
        super(true);
        this.dialog = dialog;
        this.activity = activity;
        this.sale = sale;
        this.exitOffer = exitOffer;
    }

    @Override
    public final void handleOnBackPressed() {
        if (!sale) {
            if (exitOffer != null) {
                User me = GlobalApplication.instance.dataHandler.getMe();
                // The analytics event is logged after the offer runs, and only when it runs; a
                // null me skips both.
                if (me != null && new PurchaseCancelPolicy(activity).checkCancelCount(me.lastPurchaseTimeForSaleItem())) {
                    exitOffer.run();
                    activity.logAnalyticsEvent(new Bundle(), "exit_item_purchase_view");
                }
            }
            // The dismiss sits outside the offer check, so back always closes this dialog.
            dialog.dismiss();
            return;
        }
        DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        Dialog2 alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
        binding.messageText.setText(activity.getString(R.string.ids_renewal_01145));
        TextView confirmButton = binding.confirmButton;
        confirmButton.setText(activity.getString(R.string.ids_blind_match_00084));
        // Confirm closes the alert first and then the sheet, so leaving a sale takes back followed
        // by confirm.
        confirmButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            dialog.dismiss();
        });
        TextView cancelButton = binding.cancelButton;
        cancelButton.setText(activity.getString(R.string.ids_blind_match_00085));
        cancelButton.setOnClickListener(v -> alertDialog.dismiss());
        // Not cancelable, so back or an outside tap cannot close the question; only its two
        // buttons dismiss it.
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            StringHelper.showColoredDialog(0, window, alertDialog);
        }
    }
}
