/*
 * A dialog built on ExitOfferDialog with the reset-all layout and its string; it wires the two
 * buttons in onCreate.
 */
package unnamed

import android.os.Bundle
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

/**
 * The exit offer shown after leaving the reset-all purchase (RubyPurchaseDialog's type 11,
 * dialog_discount_reset_all); close and next are the exit offer's buttons as
 * PurchaseDialogListener writes them for the history offer (type 10): close logs the leave and goes
 * back, next opens the discounted purchase dialog.
 */
class ResetAllExitOfferDialog(activity: BaseActivity, @JvmField val listener: ResetAllListener?) :
    ExitOfferDialog(activity, R.layout.dialog_discount_reset_all, R.string.ids_renewal_00497) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first, so closeView and nextView are used only after the base class
        // has done its own setup.
        super.onCreate(savedInstanceState)
        closeView.setOnClickListener {
            activity.logAnalyticsEvent(Bundle(), "exit_item_purchase_leave")
            // Back goes through the dialog's back dispatcher, so any back callback registered on
            // it runs as it would for the system back key.
            onBackPressedDispatcher.onBackPressed()
        }
        nextView.setOnClickListener {
            // This dialog is dismissed before the sale dialog is shown. The same listener is
            // passed on, so the chosen item reaches the original opener.
            dismiss()
            RenewalSaleDialog2(activity, true, listener).show()
            activity.logAnalyticsEvent(Bundle(), "exit_item_purchase_go")
        }
    }
}
