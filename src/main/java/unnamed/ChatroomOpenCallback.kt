/*
 * Turns the reply to a report request into a toast, after reloading the activity's state on both
 * success and error.
 */
package unnamed

import android.widget.Toast
import com.quaranex.meeff.activity.UserDetailActivity
import com.quaranex.meeff.kr.R
import org.json.JSONObject

/**
 * The reply to reporting a user from the profile detail (/user/report/v2), as the chat's report
 * reply: a toast that the report was sent, or why it was refused (a repeated report has its own).
 */
class ChatroomOpenCallback(val activity: UserDetailActivity, val host: Any?, val kind: Int) : JsonCallback() {
    override fun onSuccess(json: JSONObject?) {
        activity.reloadState()
        Toast.makeText(activity, R.string.ids_renewal_01012, Toast.LENGTH_LONG).show()
    }

    override fun onError(statusCode: Int, json: JSONObject?) {
        activity.reloadState()
        // A missing body or errorCode gives an empty code. A code containing DUPLICATED_REPORT
        // gets the fixed duplicate message; any other code shows the server's errorMessage, which
        // is empty when absent.
        val code = json?.optString("errorCode") ?: ""
        val message = if (code.contains("DUPLICATED_REPORT")) activity.getString(R.string.ids_renewal_01049) else json?.optString("errorMessage")
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
