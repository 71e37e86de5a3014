/*
 * A JSON callback for the terms request on the complete screen. Both outcomes first hide the host
 * activity's loading dialog. A success whose answer carries a tos object then navigates to the
 * final screen, with that object passed as a string argument.
 */
package unnamed

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationCompleteFragment
import com.quaranex.meeff.kr.R

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The terms answer for the complete step (ResponseHandler's kind 14 with CoroutineDispatchLambda's
 * kind 14, split for FaceVerificationCompleteFragment): the loading dialog closes; terms in the
 * answer move on to the final step, which gets them as its "tos" argument.
 */
class FaceVerificationTosCallback(val fragment: FaceVerificationCompleteFragment) : JsonCallback() {

    override fun onSuccess(rawResult: JSONObject?) {
        (fragment.activity as? BaseActivity)?.hideLoading()
        // A null answer, or one without a tos object, stops here and leaves the user on the
        // complete screen with the dialog already hidden.
        val tos = rawResult?.optJSONObject("tos") ?: return
        // The move runs in the fragment's lifecycle scope, so it is cancelled if the fragment goes
        // away.
        fragment.lifecycleScope.launch {
            val bundle = Bundle()
            // The object goes in as its JSON text, since a Bundle cannot hold a JSONObject
            // directly.
            bundle.putString("tos", tos.toString())
            NavigationHelper.findNavController(fragment).navigate(
                R.id.action_faceVerificationCompleteFragment_to_faceVerificationFinalFragment,
                bundle
            )
        }
    }

    /**
     * An error only closes the dialog, and the status code and body are dropped here.
     */
    override fun onError(responseCode: Int, rawResult: JSONObject?) {
        (fragment.activity as? BaseActivity)?.hideLoading()
    }
}
