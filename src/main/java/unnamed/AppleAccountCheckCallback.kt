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
    private val text: String?,
    private val owner: String?,
) : JsonCallback() {

    override fun onSuccess(result: JSONObject?) {
        val data = owner
        val uid = text
        val mainActivity = host
        mainActivity.reloadState()

        val app = GlobalApplication.instance

        // Three outcomes: an existing Apple id logs in, an existing email only warns, and
        // anything else starts registration.
        if (result!!.optBoolean("appleIdExist")) {
            mainActivity.refreshSession()
            app.authHandler.login("apple", uid, data, SocialLoginReply(mainActivity))
        } else if (result.optBoolean("appleEmailExist")) {
            try {
                Toast.makeText(mainActivity, R.string.ids_renewal_00922, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val ah: AuthHandler = app.authHandler
            // Email and name are cleared so values from an earlier attempt do not leak
            // into this Apple registration.
            ah.setRegisterParamString("email", "")
            ah.setRegisterParamString("name", "")
            val af: AuthHandler = GlobalApplication.instance.authHandler
            af.setRegisteringType("apple")
            af.setRegisterParamString("appleId", uid)
            af.setRegisterParamString("appleToken", data)
            ErrorReporter5.getInstance().log(mainActivity.javaClass.simpleName + "->openRegisterApple")
            val intent = Intent(mainActivity, DirectLoginActivity::class.java)
            intent.putExtra("regProviderId", uid)
            intent.putExtra("regProviderToken", data)
            // Request code 1 identifies this registration result when it returns to the
            // login screen.
            mainActivity.startActivityForResult(intent, 1)
        }
    }

    override fun onError(responseCode: Int, rawResult: JSONObject?) {
        host.reloadState()
    }
}
