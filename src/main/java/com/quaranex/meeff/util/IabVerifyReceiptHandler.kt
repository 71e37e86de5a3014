/*
 * Caches Google Play Billing product details for the subscription and in-app product id lists and
 * answers price questions from that cache. It also forwards purchase events to one registered
 * listener. checkProductDetails is the entry point: until both ready flags are set, it starts
 * loadProductDetails. That method runs two queryProductDetails calls on an IO coroutine, and each
 * async callback fills productDetailsMap and sets its flag. The pricing helpers only read
 * ProductDetails objects, such as those held in productDetailsMap, so they return null or false
 * until a load has finished.
 */
package com.quaranex.meeff.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.quaranex.meeff.GlobalApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.CompatHelper
import unnamed.ErrorReporter5
import unnamed.IabProductIds

class IabVerifyReceiptHandler {
    var iabVerifyReceiptListener: IabVerifyReceiptListener? = null
    val productDetailsMap: HashMap<String, ProductDetails> = HashMap()
    var isSubsDetailsReady: Boolean = false
    var isInappDetailsReady: Boolean = false

    fun checkProductDetails(billingClient: BillingClient): Boolean {
        // Returns false and starts a new load whenever either flag is unset, so callers must check
        // again later. The flags are only ever set to true, so once both are set no further loads
        // are started.
        return (isSubsDetailsReady && isInappDetailsReady).also { ready ->
            if (!ready) loadProductDetails(billingClient)
        }
    }

    fun getBasePricingPhase(productDetails: ProductDetails?): ProductDetails.PricingPhase? {
        // Pricing phases from every offer are flattened, and the first infinitely recurring one is
        // taken as the base price. A null product, or one without subscription offers, yields
        // null.
        return productDetails?.subscriptionOfferDetails?.flatMap { offer ->
            offer.pricingPhases.pricingPhaseList
        }?.firstOrNull { pricingPhase ->
            pricingPhase.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING
        }
    }

    fun getProductDetials(productId: String): ProductDetails? {
        return productDetailsMap.get(productId)
    }

    fun getDiscountPricingPhase(productDetails: ProductDetails?): ProductDetails.PricingPhase? {
        // A finitely recurring phase is one billed for a limited number of cycles, for example a
        // reduced price for the first three months, and it is treated here as the discount.
        return productDetails?.subscriptionOfferDetails?.flatMap { offer ->
            offer.pricingPhases.pricingPhaseList
        }?.firstOrNull { pricingPhase ->
            pricingPhase.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING
        }
    }

    fun isDiscountAvailable(productDetails: ProductDetails?): Boolean {
        var discounted = false
        // Uses the same search as getDiscountPricingPhase, so this is true exactly when that
        // method returns non-null.
        productDetails?.subscriptionOfferDetails?.flatMap { offer ->
            offer.pricingPhases.pricingPhaseList
        }?.firstOrNull { pricingPhase ->
            pricingPhase.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING
        }?.let {
            discounted = true
        }
        return discounted
    }

    fun loadProductDetails(billingClient: BillingClient?) {
        if (billingClient != null && billingClient.isReady) {
            // A fresh scope is made on every call. The queries themselves are asynchronous, so the
            // try only covers starting them.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                try {
                    queryProductDetails(billingClient, IabProductIds.SUBS_PRODUCT_IDS.toList(), BillingClient.ProductType.SUBS) {
                        // Set inside the billing callback, not when queryProductDetails returns.
                        isSubsDetailsReady = true
                    }
                    queryProductDetails(billingClient, IabProductIds.INAPP_PRODUCT_IDS.toList(), BillingClient.ProductType.INAPP) {
                        isInappDetailsReady = true
                    }
                } catch (e: Exception) {
                    ErrorReporter5.getInstance().recordException(e)
                }
            }
            return
        }
        // Both flags stay false here, so the next checkProductDetails call tries the load again.
        ErrorReporter5.getInstance().log("BillingClient is not ready. Aborting loadProductDetails.")
    }

    fun queryProductDetails(
        billingClient: BillingClient?,
        productIds: List<String>,
        productType: String,
        onSuccess: () -> Unit
    ) {
        try {
            billingClient ?: return
            // Empty ids are dropped. If none remain, onSuccess is never called and the matching
            // ready flag stays false.
            val modifiedProductIds = productIds.mapNotNull { if (it.isNotEmpty()) it else null }
            if (modifiedProductIds.isEmpty()) return

            val products = modifiedProductIds.map { id ->
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(id)
                        .setProductType(productType)
                        .build()
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
            billingClient.queryProductDetailsAsync(params) { result, productDetailsResult ->
                productDetailsResult.productDetailsList.forEach {
                    // Keyed by product id, so a product returned again replaces its earlier entry.
                    productDetailsMap.put(it.productId, it)
                }
                onSuccess()
            }
        } catch (t: Throwable) {
            ErrorReporter5.getInstance().recordException(t)
        }
    }

    /**
     * An in-app item the store says is already owned is consumed there, so it can be bought
     * again (as BaseActivity.consumePurchase does); the answer is only logged.
     */
    fun consumeV3(purchase: Purchase) {
        try {
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // When the application has no billing client, the ?. call skips the consume without
            // logging anything.
            GlobalApplication.instance.billingClient?.consumeAsync(params, CompatHelper(1.toByte()))
        } catch (e: Exception) {
            ErrorReporter5.getInstance().recordException(e)
        }
    }

    fun notifyPurchasesVerifyReceipt(purchase: Purchase, isSuccess: Boolean) {
        // Events are dropped when no listener is registered.
        iabVerifyReceiptListener?.onPurchasesVerifyReceipt(purchase, isSuccess)
    }

    fun notifyPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        iabVerifyReceiptListener?.onPurchasesUpdated(billingResult, purchases)
    }

    fun registerListener(listener: IabVerifyReceiptListener?) {
        // Only one listener is held: registering replaces the previous one, and passing null
        // clears it.
        this.iabVerifyReceiptListener = listener
    }

    /**
     * Because it extends PurchasesUpdatedListener, one object receives both the store's purchase
     * updates and the receipt verification result.
     */
    interface IabVerifyReceiptListener : PurchasesUpdatedListener{
        fun onPurchasesVerifyReceipt(purchase: Purchase, isSuccess: Boolean)
    }
}
