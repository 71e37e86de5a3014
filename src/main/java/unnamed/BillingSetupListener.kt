/*
 * The billing client calls this back when its connection is set up or drops. Both events are
 * written with the same text to the debug log and to ErrorReporter5's log. Only a finished setup
 * goes on to the receipt handler, which receives the application's billing client.
 */
package unnamed

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.util.Logg

/**
 * GlobalApplication's billing connection listener (split out of TaggedHolder2's kind 13): once the
 * client is set up, the receipt handler loads the product details through it.
 */
class BillingSetupListener(private val value: GlobalApplication) : BillingClientStateListener {

    /**
     * A drop is recorded in both logs, and nothing else changes here.
     */
    override fun onBillingServiceDisconnected() {
        Logg.d("GlobalApplication", "BillingClient.onBillingServiceDisconnected")
        ErrorReporter5.getInstance().log("BillingClient.onBillingServiceDisconnected")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The response code and debug message go into the log text only.
        val responseCode = billingResult.getResponseCode()
        val debugMessage = billingResult.getDebugMessage()
        Logg.d("GlobalApplication", "BillingClient.onBillingSetupFinished: $responseCode $debugMessage")
        ErrorReporter5.getInstance().log("BillingClient.onBillingSetupFinished: $responseCode $debugMessage")
        // The application's fields are read when the callback arrives, not when the listener is
        // built.
        val api = value
        val handler = api.iabVerifyReceiptHandler
        // Without a receipt handler on the application, no product details are loaded.
        if (handler != null) {
            handler.loadProductDetails(api.billingClient)
        }
    }
}
