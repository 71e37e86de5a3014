/*
 * Runs one of two passes over a list of billing purchases in the shop activity, picked by mode.
 * Mode 0 passes each purchase to handlePurchase, and any other mode consumes the purchases not yet
 * acknowledged.
 */
package unnamed

import com.android.billingclient.api.Purchase
import com.quaranex.meeff.activity.ShopActivity

class ProcessPurchasesCoroutine(
    @JvmField val purchases: List<Purchase>,
    @JvmField val activity: ShopActivity,
    @JvmField val mode: Byte
) {
    suspend operator fun invoke(scope: LaunchScope): Any {
        when (mode) {
            0.toByte() -> {
                // The try wraps the whole loop, so an exception prints its stack trace and skips
                // the purchases after it. The call still returns Unit.
                try {
                    for (purchase in purchases) {
                        activity.handlePurchase(purchase, true, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }
            else -> {
                try {
                    for (purchase in purchases) {
                        if (!purchase.isAcknowledged) {
                            activity.consumePurchase(purchase)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }
        }
    }
}
