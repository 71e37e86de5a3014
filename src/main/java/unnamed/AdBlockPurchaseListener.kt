/*
 * Forwards the ad-free purchase dialog's choice to the main screen. onPurchase starts the purchase
 * flow only for a non-null product id and ignores a null one, and onClose does nothing.
 */
package unnamed

import com.quaranex.meeff.activity.MainActivity

/**
 * The ad-free purchase dialog's listener on the main screen (MainEventCollector's kind 4,
 * "adBlock"): the chosen product's purchase starts; the purchase reply (onPurchasesUpdated) closes
 * the dialog. Closing the dialog asks nothing more.
 */
class AdBlockPurchaseListener(private val activity: MainActivity) : ShopBannerListener {
    override fun onPurchase(productId: String?) {
        productId?.let { activity.launchPurchaseFlow(it) }
    }

    override fun onClose() {
    }
}
