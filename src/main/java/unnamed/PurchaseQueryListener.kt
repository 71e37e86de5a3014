/*
 * Receives the result of a purchases query and hands every returned purchase to the owning
 * activity's handlePurchase with both flags false. The activity is taken from the dialog: kind 9
 * means a RubyShopDialog, and any other kind a ConfirmDialog3.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.quaranex.meeff.activity.BaseActivity

/**
 * The in-app purchases Play still holds when a ruby dialog opens (kind 9: the ruby pack dialog, 10:
 * the voice bloom ruby dialog): each goes to the server's receipt check as a one-time purchase.
 */
class PurchaseQueryListener(val dialog: Any, val kind: Int) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // A failed query handles no purchases, and an empty list handles none either.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        val activity: BaseActivity = if (kind == 9) (dialog as RubyShopDialog).activity else (dialog as ConfirmDialog3).activity
        purchases.forEach { activity.handlePurchase(it, false, false) }
    }
}
