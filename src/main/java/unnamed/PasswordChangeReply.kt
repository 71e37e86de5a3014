/*
 * Both outcomes hide the loading indicator before anything else, so it never stays up after the
 * reply.
 */
package unnamed

import android.widget.Toast
import com.quaranex.meeff.activity.PasswordChangeActivity
import org.json.JSONObject

/**
 * The password change's reply (split out of ResponseHandler's kind 29): success closes the
 * screen, an error shows the server's message.
 */
class PasswordChangeReply(private val target: PasswordChangeActivity) : JsonCallback() {

    override fun onSuccess(json: JSONObject?) {
        target.let {
            it.hideLoading() // hide loading indicator
            it.finish()
        }
    }

    override fun onError(code: Int, json: JSONObject?) {
        target.let {
            it.hideLoading() // hide loading indicator
            try {
                // A null reply throws at json!! and lands in the catch, so no toast appears. A
                // reply without errorMessage shows an empty toast, since optString returns an
                // empty string for a missing key.
                Toast.makeText(it, json!!.optString("errorMessage"), Toast.LENGTH_SHORT)
                    .show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
