/*
 * Wraps another JsonCallback. On success it stores the reply's user object through setMeFromJson
 * into the application's data handler, then forwards the same reply. Errors pass through
 * unchanged.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import org.json.JSONObject

/**
 * A reply that carries the user after a spend (split out of ApiResponseDispatcher's kind 13, which
 * wraps another of its kinds): the user in the reply is stored first, then the wrapped callback
 * hears the reply.
 */
class UserRefreshCallback(val target: JsonCallback) : JsonCallback() {

    override fun onSuccess(response: JSONObject?) {
        // A null reply, or one without a user object, skips the store but is still forwarded on
        // the next line.
        response?.optJSONObject("user")?.let { setMeFromJson(it, GlobalApplication.instance.dataHandler) }
        target.onSuccess(response)
    }

    override fun onError(errorCode: Int, response: JSONObject?) {
        target.onError(errorCode, response)
    }
}
