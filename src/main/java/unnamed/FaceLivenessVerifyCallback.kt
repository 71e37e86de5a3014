/*
 * Handles the verify call the same way the check callback handles its call. A success hides the
 * loading indicator and sets resultEvent; an error goes to FaceVerifyApiFailLambda on the view
 * model's scope with kind 0, which can reach stateEvent through apiFailEvent.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.quaranex.meeff.activity.BaseActivity
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Answer of /user/faceliveness/verify/v1 for the face verification detector: a pass goes to
 * resultEvent, a failure to stateEvent (apiFailEvent) through FaceVerifyApiFailLambda.
 */
class FaceLivenessVerifyCallback(
    @JvmField val viewModel: FaceVerificationViewModel,
    @JvmField val activity: BaseActivity
) : JsonCallback() {

    /**
     * Read through this callback by the failure handler.
     */
    val apiFailEvent
        get() = viewModel.stateEvent

    override fun onSuccess(rawResult: JSONObject?) {
        activity.hideLoading()
        viewModel.resultEvent.value = true
    }

    override fun onError(responseCode: Int, rawResult: JSONObject?) {
        viewModel.viewModelScope.launch {
            // An absent error body becomes an empty JSONObject so the handler always receives an
            // object.
            FaceVerifyApiFailLambda(activity, this@FaceLivenessVerifyCallback, responseCode, rawResult ?: JSONObject(), 0).invoke(this)
        }
    }
}
