/*
 * Turns the server's reply to an item use into UI effects: both outcomes first call reloadState on
 * the activity. A successful reply with a body then reaches the listener and a toast, while an
 * error only shows a toast.
 */
package unnamed

import android.widget.Toast
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import org.json.JSONObject

/**
 * BaseActivity.postRequest's reply to an item use (split out of ResponseHandler2's kind 2): clears
 * the loading state, passes the reply on to the caller's listener and toasts the result.
 */
class ItemUseCallback(
    private val baseActivity: BaseActivity,
    private val listener: OptionalResponseListener,
) : JsonCallback() {
    /**
     * A null body still clears the loading state but calls neither the listener nor the toast.
     */
    override fun onSuccess(json: JSONObject?) {
        baseActivity.reloadState()
        if (json != null) {
            // The reply is passed on to the caller's listener; the success toast appears
            // only if that call does not throw.
            try {
                listener.onSuccess(json)
                Toast.makeText(baseActivity, R.string.ids_renewal_01281, Toast.LENGTH_SHORT).show()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onError(statusCode: Int, json: JSONObject?) {
        baseActivity.reloadState()
        // The status code and body are ignored; the toast is made on the application instance with
        // duration 0, which is Toast.LENGTH_SHORT.
        Toast.makeText(
            GlobalApplication.instance,
            R.string.ids_renewal_01263,
            0
        ).show()
    }
}
