/*
 * A callback for one store purchase's receipt check. Both outcomes reload the activity's state,
 * then report the purchase to the application's receipt handler, with true on success and false on
 * error.
 */
package unnamed

import com.android.billingclient.api.Purchase
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import org.json.JSONObject

/**
 * The server's answer to a store receipt (handleIabPurchase): the loading dialog goes away and
 * the receipt handler's listener learns whether the purchase was verified.
 */
class FeedCallback(val activity: BaseActivity, val purchase: Purchase, val isFakeLog: Boolean) {

    fun onSuccess(response: JSONObject?) {
        activity.reloadState()
        // Only the success path passes true.
        GlobalApplication.instance.iabVerifyReceiptHandler.notifyPurchasesVerifyReceipt(purchase, true)
    }

    fun onError(errorCode: Int, response: JSONObject?) {
        activity.reloadState()
        // An error is reported to the handler too, with false, so the purchase gets an answer
        // either way.
        GlobalApplication.instance.iabVerifyReceiptHandler.notifyPurchasesVerifyReceipt(purchase, false)
    }
}
