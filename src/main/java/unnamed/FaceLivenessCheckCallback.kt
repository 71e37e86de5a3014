/*
 * Turns the server's answer into view model state. A success hides the loading indicator and sets
 * stateA; an error is handed to FaceVerifyApiFailLambda on the view model's coroutine scope, which
 * can reach stateB through apiFailEvent.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.quaranex.meeff.activity.BaseActivity
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Answer of /user/faceliveness/check/v1 for the face verification intro: a pass goes to stateA, a
 * failure to stateB (apiFailEvent) through FaceVerifyApiFailLambda.
 */
class FaceLivenessCheckCallback(
    @JvmField val viewModel: FaceVerificationViewModel,
    @JvmField val activity: BaseActivity
) : JsonCallback() {

    /**
     * Read through this callback by FaceVerifyApiFailLambda.
     */
    val apiFailEvent
        get() = viewModel.stateB

    override fun onSuccess(rawResult: JSONObject?) {
        activity.hideLoading()
        viewModel.stateA.value = true
    }

    override fun onError(responseCode: Int, rawResult: JSONObject?) {
        // Launching in viewModelScope ties the error handling to the view model, so it is
        // cancelled if the view model is cleared.
        viewModel.viewModelScope.launch {
            // A null body becomes an empty JSONObject so the handler always gets an object; this
            // callback passes kind 1, where the verify callback passes 0.
            FaceVerifyApiFailLambda(activity, this@FaceLivenessCheckCallback, responseCode, rawResult ?: JSONObject(), 1).invoke(this)
        }
    }
}
