/*
 * Loading is hidden on every outcome. Success restarts from the splash screen, and errors are
 * sorted by the body's errorCode.
 */
package unnamed

import com.quaranex.meeff.activity.LoginBranchActivity
import com.quaranex.meeff.util.Logg
import org.json.JSONObject

/**
 * The login screen's reply to a sign-in with Apple, Facebook or Google (ResponseHandler's kinds
 * 20-23, split for their callers): on success the app restarts from the splash with its token; an
 * account that needs another step (email, inspection or phone) restarts too, any other error is
 * shown.
 */
class SocialLoginReply(@JvmField val activity: LoginBranchActivity) : JsonCallback() {

    override fun onSuccess(rawResult: JSONObject?) {
        activity.hideLoading()
        activity.restartSplashScreen()
    }

    /**
     * responseCode is not consulted. Only the errorCode string inside the body chooses the branch.
     */
    override fun onError(responseCode: Int, json: JSONObject?) {
        activity.apply {
            hideLoading() // hide loading indicator
            // These three codes mean the account needs another step, so the flow restarts
            // from splash instead of showing an error.
            when (json?.optString("errorCode")) {
                "EmailVerificationRequired",
                "InspectionApprovalRequired",
                "PhoneVerificationRequired" -> {
                    restartSplashScreen()
                }
                else -> {
                    try {
                        // A null body makes the when subject null, so it lands here and
                        // showLoginError receives null. An exception from showLoginError is logged
                        // under logTag and printed, not thrown.
                        showLoginError(json?.optString("errorMessage"))
                    } catch (e: Exception) {
                        Logg.e(logTag, e.localizedMessage)
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
