/*
 * Handles the two buttons of the restore sale dialog. Kind 0 goes through the dialog's back
 * dispatcher, so it follows the same path as pressing back. Any other kind compares the ruby
 * balance in me with the price and hands the purchase to the dialog's listener. Analytics events
 * are logged only when the dialog was opened from a restore.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R

/**
 * The chat restore purchase dialog's buttons: 0 cancels (through the dialog's back handling), 1
 * buys the restore for 20 rubies, 10 on sale; a shortfall offers rubies instead.
 */
class SaleDialogClickListener(val dialog: RenewalSaleDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = dialog.activity
        if (kind == 0) {
            if (dialog.fromRestore) {
                StringHelper.logAnalyticsEvent(activity, "shop_restore_chatroom_sale50_cancel")
            }
            dialog.onBackPressedDispatcher.onBackPressed()
            return
        }
        if (dialog.fromRestore) {
            StringHelper.logAnalyticsEvent(activity, "shop_restore_chatroom_sale50_purchase")
        }
        val me = GlobalApplication.instance.dataHandler.me ?: return
        // Example: with 7 rubies and fromRestore true the price is 10, so the shortage is 3 and
        // the shortage dialog opens. With exactly 10 rubies the purchase goes ahead.
        val price = if (dialog.fromRestore) 10 else 20
        if (price > me.ruby) {
            val shortage = price - me.ruby
            val message = activity.getString(R.string.ids_renewal_01121, me.ruby)
            RubyShortageDialog(activity, shortage, MessageAction(activity, message, shortage, 1)).show()
            return
        }
        dialog.dismiss()
        dialog.listener?.onRestorePurchase(dialog.fromRestore)
    }
}
