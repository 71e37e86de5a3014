/*
 * Every outcome hides loading first. Success restarts the app, and an error body is dispatched by
 * its errorCode string.
 */
package unnamed

import org.json.JSONObject

/**
 * The login right after a registration (split out of ApiResponseDispatcher's kind 0, from the
 * sign-up's last step): the app restarts with its token; an account that still needs its e-mail
 * or phone verified is asked for it, any other error restarts the app too.
 */
class SignupLoginReply(private val target: RegisterDescriptionFragment) : JsonCallback() {

    override fun onSuccess(response: JSONObject?) {
        // run makes the fragment the receiver, so hideLoading and restartApp are called on it.
        target.run {
            hideLoading()
            restartApp()
        }
    }

    /**
     * Only the body's errorCode field decides the branch, not the errorCode argument. For example,
     * PhoneVerificationRequired opens the phone dialog, and the app keeps running.
     */
    override fun onError(errorCode: Int, response: JSONObject?) {
        target.run {
            hideLoading()
            // A null error body leaves the fragment with loading hidden and no further
            // action.
            if (response != null) {
                try {
                    // Only the two verification codes keep the user on this screen; any
                    // other code or a parse failure restarts the app.
                    when (response.optString("errorCode")) {
                        "EmailVerificationRequired" -> showEmailVerificationDialog()
                        "PhoneVerificationRequired" -> showPhoneVerificationDialog()
                        else -> restartApp()
                    }
                } catch (e: java.lang.Exception) { restartApp() }
            }
        }
    }
}
