package unnamed;

import android.view.Window;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.kr.R;

/**
 * Back on a sale purchase dialog (BackPressedHandler's kinds 10 and 18, the chat restore and reset
 * all dialogs): while the sale is shown, leaving is confirmed first (confirm closes both, cancel
 * only the question); otherwise the dialog closes. The exit offer the first commit showed next
 * (RubyPurchaseDialog's offers under a purchase-cancel policy) is not in the code.
 */
public final class SaleLeaveBackCallback extends OnBackPressedCallback {
    public final ExpandedBottomSheetDialog dialog;
    public final BaseActivity activity;
    public final boolean sale;

    public SaleLeaveBackCallback(ExpandedBottomSheetDialog dialog, BaseActivity activity, boolean sale) {
        super(true);
        this.dialog = dialog;
        this.activity = activity;
        this.sale = sale;
    }

    @Override
    public final void handleOnBackPressed() {
        if (!sale) {
            dialog.dismiss();
            return;
        }
        DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        Dialog2 alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
        binding.messageText.setText(activity.getString(R.string.ids_renewal_01145));
        TextView confirmButton = binding.confirmButton;
        confirmButton.setText(activity.getString(R.string.ids_blind_match_00084));
        confirmButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            dialog.dismiss();
        });
        TextView cancelButton = binding.cancelButton;
        cancelButton.setText(activity.getString(R.string.ids_blind_match_00085));
        cancelButton.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            StringHelper.showColoredDialog(0, window, alertDialog);
        }
    }
}
