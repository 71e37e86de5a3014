/*
 * Posts a store purchase's receipt to the server's IAB purchase endpoint; @file:JvmName lets Java
 * callers reach it as IabPurchaseHandler.handleIabPurchase.
 */
@file:JvmName("IabPurchaseHandler")

package unnamed

import com.android.billingclient.api.Purchase
import com.quaranex.meeff.activity.BaseActivity

/**
 * BaseActivity.handlePurchase's job (moved out of MultiStateCoroutine.kt, whose other functions
 * need library internals): the store receipt goes to the app's server.
 */
suspend fun handleIabPurchase(isOffline: Boolean, activity: BaseActivity, purchase: Purchase, isFakeLog: Boolean) {
    try {
        // An offline session is refreshed before the receipt is posted.
        if (isOffline) activity.refreshSession()
        // originalJson is the purchase's JSON as the billing library gives it, sent unchanged as
        // the receipt.
        val receipt = purchase.originalJson
        val callback = FeedCallback(activity, purchase, isFakeLog)
        val params = JsonParams()
        params.put("receipt", receipt)
        params.put("platform", "android")
        RestClient.post("/shop/purchase/iab/v1", params, IabReceiptCallback(callback), true)
    } catch (e: Exception) {
        // If refreshSession throws, the error is only printed, nothing is posted and the caller
        // isn't told.
        e.printStackTrace()
    }
}
