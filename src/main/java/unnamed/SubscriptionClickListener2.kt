/*
 * Shared click handler for the subscription dialog, where the type byte picks the action. Types 0
 * and 1 select a plan, type 2 dismisses, and any other type buys or changes a subscription. For a
 * buy, the clicked view's tag must hold ProductDetails. If the dialog has no existing purchases, a
 * new purchase starts. Otherwise the handler looks for the purchase matching the user's original
 * subscription and switches it to the tapped product.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BuySubscriptionActivity
import com.quaranex.meeff.kr.R

class SubscriptionClickListener2(
    private val activity: RenewalDialog4,
    private val type: Byte
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0.toByte() -> {
                activity.onPlanSelected(view!!)
            }
            1.toByte() -> {
                activity.onPlanSelected(view!!)
            }
            2.toByte() -> {
                activity.dismiss()
            }
            else -> {
                val plans = activity.plans
                // Returns without doing anything if the tag is missing or is not ProductDetails.
                val productDetails = view?.tag as? ProductDetails ?: return
                if (plans.isEmpty()) {
                    activity.listener?.apply {
                        val offerToken = productDetails.productId
                        // This return leaves onClick, so a missing user makes the click do
                        // nothing. The owner must be a BuySubscriptionActivity, or the cast
                        // throws.
                        val me = GlobalApplication.instance.dataHandler.me ?: return
                        val it = owner as BuySubscriptionActivity
                        // A user with an active subscription who is not an hour-pass user gets a
                        // toast instead of a second purchase.
                        if (me.hasActiveSubscription() &&
                            !me.isHourPassUser
                        ) {
                            Toast.makeText(it, R.string.ids_renewal_01630, Toast.LENGTH_SHORT).show()
                        } else {
                            it.purchaseProduct(offerToken)
                        }
                    }
                    return
                }
                activity.listener?.apply {
                    val offerToken = productDetails.productId
                    val me = GlobalApplication.instance.dataHandler.me ?: return
                    val it = owner as BuySubscriptionActivity
                    for (purchase in plans as List<Purchase>) {
                        // skip purchases whose order id is in the excluded list
                        if ((0 until 4).any { index -> IabProductIds.excludedOrders[index].first == purchase.orderId }) {
                            continue
                        }
                        // Only the first matching purchase is changed, and the method then
                        // returns; if none match, the toast below shows.
                        if (purchase.orderId!!.contains(me.subscriptionOriginalPurchaseId())) {
                            it.changeSubscription(purchase, offerToken)
                            return
                        }
                    }
                    Toast.makeText(it, R.string.ids_renewal_01630, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
