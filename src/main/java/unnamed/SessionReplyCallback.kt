/*
 * Wraps a UserListCallback: on success, a user object in the reply is first stored as the current
 * user through setMeFromJson, then the full reply is forwarded; errors pass straight through.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import org.json.JSONObject

/**
 * A reply carrying the user (ApiResponseDispatcher's face verification session kind): the user is
 * stored first, then the reply goes on to the step's callback.
 */
class SessionReplyCallback(@JvmField val callback: UserListCallback) : JsonCallback() {

    override fun onSuccess(response: JSONObject?) {
        if (response!!.has("user")) {
            response.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
        }
        callback.onSuccess(response)
    }

    override fun onError(responseCode: Int, rawResult: JSONObject?) {
        callback.onError(responseCode, rawResult)
    }
}
