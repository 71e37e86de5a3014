/*
 * submit posts the trimmed code and reports only through the three LiveData, which the screen
 * observes. The callbacks set value directly, which LiveData allows only on the main thread.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject

/**
 * The coupon input screen's state: submit sends the code to /event/coupon/v1. A redeemed code
 * gives registered true, a code this user already used gives registered false, a code that needs
 * the marketing consent the user has not given cancels, and any other failure gives failed with
 * the server's error code.
 */
class CouponViewModel : ViewModel() {
    /**
     * Private mutable holders are exposed read-only below, so only this model can publish results.
     */
    private val registeredData = MutableLiveData<Boolean>()
    private val failedData = MutableLiveData<String?>()
    private val canceledData = MutableLiveData<Unit>()

    val registered: LiveData<Boolean> get() = registeredData
    val failed: LiveData<String?> get() = failedData
    val canceled: LiveData<Unit> get() = canceledData

    fun submit(couponCode: String) {
        val params = JsonParams()
        // Surrounding spaces are dropped, so " ABC " is sent as "ABC".
        params.put("couponCode", couponCode.trim())
        RestClient.post("/event/coupon/v1", params, object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) {
                registeredData.value = true
            }

            override fun onError(responseCode: Int, rawResult: JSONObject?) {
                // Reads error.code first and falls back to a top-level errorCode. optString gives
                // "" for a missing key, so an error object without a code yields "" and never
                // reaches the fallback. A null body yields null.
                val errorCode = rawResult?.optJSONObject("error")?.optString("code") ?: rawResult?.optString("errorCode")
                // A null, empty or unlisted code lands in failed.
                when (errorCode) {
                    "AlreadyParticipateEvent" -> registeredData.value = false
                    "MarketingConsentRequired" -> canceledData.value = Unit
                    else -> failedData.value = errorCode
                }
            }
        }, true)
    }
}
