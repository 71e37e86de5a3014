/*
 * Handles the reply to the Apple account check that AppleSignInListener starts. It first resets
 * the login screen. It then either logs in with the Apple credentials, shows a toast, or stores
 * them as registration parameters and opens the direct login screen for sign-up. The Apple id and
 * token go on unchanged to the login call or to the registration intent, and an error reply only
 * resets the screen.
 */
package unnamed

import android.content.Intent
import android.widget.Toast
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.DirectLoginActivity
import com.quaranex.meeff.activity.LoginBranchActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.AuthHandler
import org.json.JSONObject

/**
 * The server's answer to /user/checkAppleIdEmail/v1 (split out of ResponseCallback's kind 5):
 * an existing Apple id logs in (SocialLoginReply), an existing email only warns, anything else
 * starts the Apple registration.
 */
class AppleAccountCheckCallback(
    private val host: LoginBranchActivity,
    private val appleId: String?,
    private val appleToken: String?,
) : JsonCallback() {

    override fun onSuccess(result: JSONObject?) {
        // This runs first on every reply, so the screen is reset whichever branch follows.
        host.reloadState()

        val app = GlobalApplication.instance

        // Three outcomes: an existing Apple id logs in, an existing email only warns, and
        // anything else starts registration.
        if (result!!.optBoolean("appleIdExist")) {
            host.refreshSession()
            // The login's reply goes to SocialLoginReply, with this same screen as its host.
            app.authHandler.login("apple", appleId, appleToken, SocialLoginReply(host))
        } else if (result.optBoolean("appleEmailExist")) {
            // A failing toast is only printed, so this branch never throws out of the callback.
            try {
                Toast.makeText(host, R.string.ids_renewal_00922, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val authHandler: AuthHandler = app.authHandler
            // Email and name are cleared so values from an earlier attempt do not leak
            // into this Apple registration.
            authHandler.setRegisterParamString("email", "")
            authHandler.setRegisterParamString("name", "")
            authHandler.setRegisteringType("apple")
            authHandler.setRegisterParamString("appleId", appleId)
            authHandler.setRegisterParamString("appleToken", appleToken)
            ErrorReporter5.getInstance().log(host.javaClass.simpleName + "->openRegisterApple")
            val intent = Intent(host, DirectLoginActivity::class.java)
            intent.putExtra("regProviderId", appleId)
            intent.putExtra("regProviderToken", appleToken)
            // Request code 1 identifies this registration result when it returns to the
            // login screen.
            host.startActivityForResult(intent, 1)
        }
    }

    /**
     * A failed check, whatever its code, only resets the screen: no toast, login or registration
     * follows.
     */
    override fun onError(responseCode: Int, rawResult: JSONObject?) {
        host.reloadState()
    }
}
