/*
 * Zero-argument lambda that builds a web object for webView: caseIndex 0 gives an AOBridge bound
 * to the view's scope, and any other value gives an AOWebEvent.
 */
package unnamed

import co.vellezo.offerwall.web.AOBridge
import co.vellezo.offerwall.web.AOWebEvent
import co.vellezo.offerwall.web.view.AOWebView
import kotlin.jvm.internal.Lambda

class WebBridgeFactory(
    val webView: AOWebView,
    val caseIndex: Byte
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (caseIndex) {
            0.toByte() -> AOBridge(webView, webView.scope)
            else -> AOWebEvent(webView)
        }
    }
}
