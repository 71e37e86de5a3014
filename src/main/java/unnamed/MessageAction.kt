/*
 * Opens RubyShopDialog with the given message and launches Play billing for the pack the user
 * picks.
 */
package unnamed

import com.android.billingclient.api.BillingFlowParams
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity

/**
 * What the ruby shortage dialog offers (kind 12, the today bidding's): the ruby packs under the
 * message; a picked pack goes to Play's purchase flow.
 */
class MessageAction(val activity: BaseActivity, val message: String, val shortage: Int, val kind: Byte) : () -> Unit {
    override fun invoke() {
        RubyShopDialog(activity, true, message) { details ->
            if (details != null) {
                // Each purchase holds exactly one product: the picked pack's details.
                val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                    listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
                ).build()
                GlobalApplication.instance.billingClient?.launchBillingFlow(activity, params)
            }
        }.show()
    }
}
