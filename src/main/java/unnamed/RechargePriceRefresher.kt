/*
 * Walks the recharge adapter's items, copies each product's formatted one-time purchase price from
 * the receipt handler into its item, then notifies the adapter once at the end.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.RubyRechargeActivity
import com.quaranex.meeff.model.RechargeItem

/**
 * 충전 상품 가격을 모두 새로고침한다.
 */
class RechargePriceRefresher(val activity: RubyRechargeActivity) {
    fun refresh() {
        try {
            val size = activity.rechargeAdapter.items.size
            for (i in 0 until size) {
                val item = activity.rechargeAdapter.items[i] as RechargeItem

                val productDetails = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(item.itemId)
                // Items with no product details keep their current price.
                if (productDetails != null) {
                    item.price = productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
                }
            }

            activity.rechargeAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
