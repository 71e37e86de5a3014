/*
 * Takes raw JSON messages from the web page, decodes them into requests, and routes each one to
 * the registered group named in the request. Results go back to the page through a call to
 * window.appMessageHandler. Decoding and group lookup run at once on the caller's thread. The
 * group's handler runs in a coroutine on the supplied scope, and its result is serialized and sent
 * when it finishes. Groups are looked up by name in a registry, so registerGroups must run before
 * messages for those groups arrive.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.data.AOBridgeResult
import co.vellezo.offerwall.web.view.AOWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class AOBridge(
    private val webView: AOWebView,
    private val scope: CoroutineScope
) {
    companion object {
        private const val UNKNOWN = "unknown"
    }

    private val json = Json { ignoreUnknownKeys = true }

    private val registry = AOBridgeRegistry()

    /**
     * A group whose name is already registered replaces the earlier one.
     */
    fun registerGroups(groups: List<AOBridgeGroup>) =
        groups.forEach {
            registry.registerGroups(it)
        }


    fun processMessage(raw: String) {
        // Any decoding failure becomes null, so malformed input is answered with an error whose
        // requestId, group and action are all unknown.
        val req = runCatching {
            json.decodeFromString(AOBridgeRequest.serializer(), raw)
        }.getOrNull()

        try {
            if (req == null) {
                sendError(UNKNOWN, UNKNOWN, UNKNOWN, "Invalid Request Format")
                return
            }

            val group: AOBridgeGroup? = registry.findGroup(req.group)

            if (group == null) {
                sendError(req.requestId, req.group, req.action, "Not found group: ${req.group}")
                return
            }

            // processMessage returns before the handler finishes, so replies can arrive in a
            // different order from the requests.
            scope.launch {
                sendResult(group.handle(req))
            }

        } catch (e: Exception) {
            sendError(UNKNOWN, UNKNOWN, UNKNOWN, "Unknown Error Occurred : ${e.message}")
        }
    }


    fun sendError(requestId: String, group: String, action: String, message: String) {
        sendResult(AOBridgeResult.error(requestId, group, action, message))
    }

    fun sendResult(result: AOBridgeResult) {
        sendAppMessageHandler(json.encodeToString(AOBridgeResult.serializer(), result))
    }

    private fun sendAppMessageHandler(json: String) {
        val js = "window.appMessageHandler($json);"
        webView.sendJavascript(js)
    }
}
