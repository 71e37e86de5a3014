/*
 * Runs the Play Billing purchase of a subscription. With no billing client the screen closes at
 * once. Otherwise it shows the loading view and hands the billing client, this screen and the
 * receipt handler to the query task. Play's purchase updates reach this screen through the receipt
 * handler while it is registered as that handler's listener. Here only non-OK results are acted
 * on; a successful purchase is left to receipt verification.
 */
package com.quaranex.meeff.activity

import android.app.Dialog
import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.util.IabVerifyReceiptHandler
import unnamed.ErrorReporter
import unnamed.RenewalDialog4
import unnamed.SubscriptionQueryTask

/**
 * The subscription purchase screen that the shop's offers open ("mode" names the offer,
 * "analyticsEvent" the event to log). It asks Play for the user's subscriptions first (SubscriptionQueryTask,
 * SwitchLambda's case 3), whose result picks the offer dialog; the dialogs buy through purchaseProduct, or
 * changeSubscription when the user already holds a plan. The server grants the plan once the
 * purchase's receipt is verified (IabVerifyReceiptHandler). A purchase that ends unpaid closes the
 * screen, as Back does (RESULT_CANCELED), so the user is back where the offer was opened.
 */
class BuySubscriptionActivity : BaseActivity(), IabVerifyReceiptHandler.IabVerifyReceiptListener {
    var mode: String? = null
    var analyticsEvent: String? = null
    var buyPlusDialog: Dialog? = null
    var renewalDialog: RenewalDialog4? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode = intent.getStringExtra("mode")
        analyticsEvent = intent.getStringExtra("analyticsEvent")
        // The event is logged with an empty bundle before the billing check, so it is recorded
        // even when the screen closes at once.
        analyticsEvent?.let { logAnalyticsEvent(Bundle(), it) }
        val billingClient = GlobalApplication.instance.billingClient
        if (billingClient == null) {
            finish()
            return
        }
        showLoading()
        SubscriptionQueryTask(billingClient, this, GlobalApplication.instance.iabVerifyReceiptHandler, 3).invoke()
    }

    override fun onResume() {
        super.onResume()
        // Play's answer to a purchase flow comes to the screen in front, as on the app's other screens.
        GlobalApplication.instance.iabVerifyReceiptHandler.registerListener(this)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Every non-OK code, a user cancel included, closes the screen. An OK result does nothing
        // here.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Verification results need no handling on this screen.
     */
    override fun onPurchasesVerifyReceipt(purchase: Purchase, isSuccess: Boolean) = Unit

    /** Starts Play's purchase flow of a subscription plan, on the plan's first offer. */
    fun purchaseProduct(productId: String) {
        launchFlow(productId, null)
    }

    /** Moves the user's current plan (its purchase) to another plan. */
    fun changeSubscription(purchase: Purchase, productId: String) {
        launchFlow(productId, purchase)
    }

    private fun launchFlow(productId: String, oldPurchase: Purchase?) {
        try {
            // A product the handler has no details for ends the call quietly, with no flow shown.
            val productDetails = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(productId) ?: return
            val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
            // Only the first subscription offer is used. With no offer details no token is set.
            productDetails.subscriptionOfferDetails?.firstOrNull()?.let { detailsParams.setOfferToken(it.offerToken) }
            val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(detailsParams.build()))
            if (oldPurchase != null) {
                // The old purchase token tells Play which plan is being replaced; no replacement
                // mode is set here.
                flowParams.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchase.purchaseToken)
                        .build()
                )
            }
            // The launch result is not checked; the outcome arrives later in onPurchasesUpdated.
            GlobalApplication.instance.billingClient?.launchBillingFlow(this, flowParams.build())
        } catch (e: Exception) {
            // Any exception is recorded and the user stays on the screen.
            ErrorReporter.getInstance().recordException(e)
        }
    }
}
