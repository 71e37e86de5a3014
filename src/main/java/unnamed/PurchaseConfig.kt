/*
 * Answers the like-limit dialog's buttons for a BaseActivity. Back and next only dismiss the
 * activity's likeLimitDialog. The basic subscription choice dismisses it and calls
 * requestAction(0, "basic"). The hour pass and like coin choices both start a Play billing flow
 * for the given product id.
 */
package unnamed

import com.android.billingclient.api.BillingFlowParams
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity

/**
 * What the like-limit dialog's choices do on the screen that opened it (kind 3: BaseActivity's
 * like-limit dialog): back and next close the dialog, the subscription card opens the basic
 * subscription page, and a like pack starts the store's purchase flow for its product.
 */
class PurchaseConfig(val activity: BaseActivity, val kind: Byte) : DialogCallback {

    override fun onBackClicked(selected: Boolean) {
        // likeLimitDialog may be null, and then nothing happens.
        activity.likeLimitDialog?.dismiss()
    }

    override fun onNextClicked(selected: Boolean) {
        activity.likeLimitDialog?.dismiss()
    }

    override fun onSubscribeBasicClicked(selected: Boolean) {
        activity.likeLimitDialog?.dismiss()
        activity.requestAction(0, "basic")
    }

    override fun onSubscribeHourPassClicked(selected: Boolean, productId: String) {
        // Unlike the basic choice, this leaves likeLimitDialog open while the store's flow runs.
        launchPurchaseFlow(productId)
    }

    override fun onSubscribeLikeCoinClicked(selected: Boolean, productId: String) {
        launchPurchaseFlow(productId)
    }

    private fun launchPurchaseFlow(productId: String) {
        try {
            // Unknown product ids start no flow.
            val productDetails = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(productId) ?: return
            // The params list holds only this product's details, so each flow buys exactly one
            // product.
            val params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
                )
                .build()
            // Without a billing client the launch is skipped and no error is raised.
            GlobalApplication.instance.billingClient?.launchBillingFlow(activity, params)
        } catch (e: Exception) {
            // Any exception from the lookup or the launch is recorded here and not passed on to
            // the click handler.
            ErrorReporter.getInstance().recordException(e)
        }
    }
}
