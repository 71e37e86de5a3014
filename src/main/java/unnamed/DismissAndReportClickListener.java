/*
 * Click listener that dismisses its dialog and then reports the user through the purchase dialog.
 * The reason string is chosen by the kind byte.
 */
package unnamed;

import android.view.View;

public final class DismissAndReportClickListener implements View.OnClickListener {
    public final byte kind;
    public final Dialog2 dialog;
    public final RubyPurchaseDialog reporter;

    public DismissAndReportClickListener(Dialog2 dialog, RubyPurchaseDialog rubyPurchaseDialog, byte b) {
        this.kind = b;
        this.dialog = dialog;
        this.reporter = rubyPurchaseDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        RubyPurchaseDialog rubyPurchaseDialog = this.reporter;
        Dialog2 dialog = this.dialog;
        // Kind 0 sends spamblind, kind 1 swearblind, and any other value robberblind. In every
        // case the dialog is dismissed before the report.
        switch (b) {
            case 0:
                dialog.dismiss();
                rubyPurchaseDialog.reportUser("spamblind");
                return;
            case 1:
                dialog.dismiss();
                rubyPurchaseDialog.reportUser("swearblind");
                return;
            default:
                dialog.dismiss();
                rubyPurchaseDialog.reportUser("robberblind");
                return;
        }
    }
}
