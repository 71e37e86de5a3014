/*
 * Pushes native events into the web page. It wraps group, action and optional data in a request,
 * encodes it as JSON, and calls window.handleNativeMessage.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOWebRequest
import co.vellezo.offerwall.web.view.AOWebView
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement as b

class AOWebEvent(private val webView: AOWebView) {

    @OptIn(ExperimentalSerializationApi::class)
    private val json = Json { explicitNulls = false }

    fun send(group: String, action: String, data: b? = null) {
        val request = AOWebRequest(group, action, data)
        val dataJson = json.encodeToString(AOWebRequest.serializer(), request)
        val js = "window.handleNativeMessage($dataJson);"
        webView.sendJavascript(js)
    }

}
