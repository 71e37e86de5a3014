/*
 * Handles the e-mail check reply through the target fragment. Both outcomes hide its loading state
 * first. Success then pushes the basic info step, and failure shows a toast.
 */
package unnamed

import android.widget.Toast
import com.quaranex.meeff.kr.R
import org.json.JSONObject

/**
 * The sign-up e-mail step's check (/user/checkEmail/v1; split out of ApiResponseDispatcher's
 * kind 1): a free address goes on to the basic info step, a taken or invalid one shows the
 * server's message.
 */
class RegisterEmailCheckReply(private val target: RegisterEmailFragment) : JsonCallback() {

    override fun onSuccess(response: JSONObject?) {
        target.run {
            hideLoading()
            // activity!! throws if the fragment is detached. addToBackStack lets back return to
            // the e-mail step. commitAllowingStateLoss commits even after the activity saved its
            // state.
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.container, RegisterBasicInfoFragment())
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    override fun onError(errorCode: Int, response: JSONObject?) {
        target.run {
            hideLoading()
            try {
                // A null response throws at !!, and that is caught below, so no toast is shown.
                Toast.makeText(activity, response!!.optString("errorMessage"), Toast.LENGTH_SHORT).show()
            } catch (e: java.lang.Exception) { e.printStackTrace() }
        }
    }
}
