/*
 * Shows a two-button confirm dialog built from DialogBinding2 inside a CustomAlertDialog. The ruby
 * balance is read only when confirm is tapped, so the check uses the balance at that moment, not
 * at the moment the dialog opened. purchase gets the activity and the discounted flag unchanged.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

/**
 * Asks before rubies are spent on an item (the visitor purchase of BuyDialog): confirming with
 * enough rubies runs the purchase; a short balance offers rubies instead.
 */
class BuyConfirmDialog(val activity: BaseActivity, val price: Int, val cancelable: Boolean) {
    fun show(purchase: (BaseActivity, Boolean) -> Unit, discounted: Boolean) {
        val dialogBinding = DialogBinding2.inflate(activity.layoutInflater)
        val builder = AlertDialogBuilder(activity)
        builder.setView(dialogBinding.root)
        val dialog = CustomAlertDialog(builder)
        dialogBinding.messageText.text = activity.getString(R.string.shop_ruby_use_confirm, price)
        dialogBinding.cancelButton.setText(R.string.today_cancel)
        dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.confirmButton.setText(R.string.shop_confirm)
        dialogBinding.confirmButton.setOnClickListener {
            dialog.dismiss()
            // No signed-in user counts as 0 rubies, so with no user any positive price opens the
            // shortage dialog.
            val ruby = GlobalApplication.instance.dataHandler.me?.ruby ?: 0
            // Example: a price of 30 against 25 rubies opens the shortage dialog for 5. A price
            // equal to the balance goes ahead, because only a price strictly greater than the
            // balance counts as short.
            if (price > ruby) {
                val message = activity.getString(R.string.shop_ruby_use_confirm, price)
                RubyShortageDialog(activity, price - ruby, MessageAction(activity, message, price - ruby, 0)).show()
            } else {
                purchase(activity, discounted)
            }
        }
        dialog.setCancelable(cancelable)
        // The transparent window background lets the inflated layout's own shape and background
        // show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
