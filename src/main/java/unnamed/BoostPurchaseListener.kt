/*
 * Passes each product id the dialog chooses straight to the main activity's launchPurchaseFlow,
 * with no check or filtering here.
 */
package unnamed

import com.quaranex.meeff.activity.MainActivity

/**
 * The boost purchase dialog's product choice on the main screen (MainEventCollector's kind 4,
 * "boost" and "boost_discount"): the chosen pack's purchase starts.
 */
class BoostPurchaseListener(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(productId: String) {
        activity.launchPurchaseFlow(productId)
    }
}
