/*
 * Handles clicks in the purchase-history dialog, with action choosing the behaviour: 0 goes back,
 * 1 purchases, and 2, 3 or any other value selects the one-, three- or seven-day option. Selecting
 * an option leaves only that option's layout activated and refreshes the dialog; the purchase
 * branch reads which layout is activated to pick the price, message and payment type. In sale
 * mode, going back and purchasing also log an analytics event.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R

class SaleOptionClickListener(
    val dialog: BuyHistoryDialog,
    val action: Byte
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0.toByte() -> {
                if(dialog.isSale) {
                    StringHelper.logAnalyticsEvent(
                        dialog.activity,
                        "shop_history_sale50_cancel"
                    )
                }
                dialog.onBackPressedDispatcher.onBackPressed()
            }

            1.toByte() -> {
                val isSale = dialog.isSale
                val activity = dialog.activity
                if(isSale) {
                    StringHelper.logAnalyticsEvent(activity, "shop_history_sale50_purchase")
                }
                val itemId = dialog.callback
                val me = GlobalApplication.instance.dataHandler.getMe()
                // Seven-day values are the default: 30 ruby, or 15 on sale, a message formatted
                // with 7, and payment type "7". Example: the one-day option on sale gives 5 ruby,
                // a message with 1 and type "1". The item name depends only on sale mode, never on
                // the duration.
                var ruby = if(isSale) 15 else 30
                var message = String.format(activity.getString(R.string.ids_renewal_01020), 7)
                var item = if(isSale) "item_history_sale50" else "item_history"
                val paymentType = when {
                    (dialog.binding.oneDayOption.layout as LinearLayout).isActivated -> {
                        // A pending purchase with the one-day option closes the dialog and calls
                        // onPendingPurchase without any price check or purchase.
                        if(dialog.pendingPurchase != null) {
                            dialog.dismiss()
                            itemId?.onPendingPurchase()
                            return
                        }
                        ruby = if(isSale) 5 else 10
                        message = String.format(activity.getString(R.string.ids_renewal_01020), 1)
                        "1"
                    }
                    (dialog.binding.threeDayOption.layout as LinearLayout).isActivated -> {
                        ruby = if(isSale) 10 else 20
                        message = String.format(activity.getString(R.string.ids_renewal_01020), 3)
                        "3"
                    }
                    else -> "7"
                }
                // If the cost exceeds the balance, the shortage is computed from a fresh getMe()
                // read, e.g. cost 20 and balance 12 gives 8, and a shortage dialog opens while
                // this dialog stays open; otherwise the dialog closes and the callback receives
                // the item name and payment type.
                if (ruby > me.getRuby()) {
                    val shortage = ruby - GlobalApplication.instance.dataHandler.getMe().getRuby()
                    RubyShortageDialog(activity, shortage, MessageAction(activity, message, shortage, 7)).show()
                } else {
                    dialog.dismiss()
                    itemId?.onPurchase(item, paymentType)
                }
            }

            2.toByte() -> {
                (dialog.binding.oneDayOption.layout as LinearLayout).isActivated = true
                (dialog.binding.threeDayOption.layout as LinearLayout).isActivated = false
                (dialog.binding.sevenDayOption.layout as LinearLayout).isActivated = false
                dialog.refreshSelection()
            }

            3.toByte() -> {
                (dialog.binding.oneDayOption.layout as LinearLayout).isActivated = false
                (dialog.binding.threeDayOption.layout as LinearLayout).isActivated = true
                (dialog.binding.sevenDayOption.layout as LinearLayout).isActivated = false
                dialog.refreshSelection()
            }

            else -> {
                (dialog.binding.oneDayOption.layout as LinearLayout).isActivated = false
                (dialog.binding.threeDayOption.layout as LinearLayout).isActivated = false
                (dialog.binding.sevenDayOption.layout as LinearLayout).isActivated = true
                dialog.refreshSelection()
            }
        }
    }
}
