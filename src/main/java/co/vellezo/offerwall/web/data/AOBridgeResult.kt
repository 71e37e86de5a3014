/*
 * A serializable reply that echoes a request's id, group and action, and adds a status and
 * optional JSON data. The companion factories set the status and shape the data for each outcome.
 */
package co.vellezo.offerwall.web.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@Serializable
data class AOBridgeResult(
    val requestId: String,
    val group: String,
    val action: String,
    val status: AOResultStatus,
    val data: JsonElement?,
) {
    companion object {
        /**
         * Passes the data through unchanged, and it stays null when omitted.
         */
        fun success(
            requestId: String,
            group: String,
            action: String,
            data: JsonElement? = null,
        ): AOBridgeResult {
            return AOBridgeResult(
                requestId = requestId,
                group = group,
                action = action,
                status = AOResultStatus.SUCCESS,
                data = data,
            )
        }

        /**
         * Builds the data as a JSON object from message and code instead of taking caller data, so
         * results from this factory always carry a non-null object.
         */
        fun error(
            requestId: String,
            group: String,
            action: String,
            message: String,
            code: Int? = null,
        ): AOBridgeResult {
            return AOBridgeResult(
                requestId = requestId,
                group = group,
                action = action,
                status = AOResultStatus.ERROR,
                data = buildJsonObject {
                    put("message", message)
                    // Adds the code key only when code is non-null, so error(id, g, a, "x") gives
                    // data {"message":"x"}.
                    code?.let { put("code", it) }
                },
            )
        }
    }
}
