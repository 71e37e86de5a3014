/*
 * Answers bridge calls by reading named string fields from the JSON params and passing them to the
 * given BridgeHandlers. Neither method reads the request argument.
 */
package unnamed

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueMapOrNull
import co.vellezo.offerwall.web.ext.aoToValueString
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult
import kotlinx.serialization.json.JsonObject

class BridgeRequestHandler(
  private val handlers: BridgeHandlers,
) {

  /**
   * Looks up the "key" param through stringFunction and wraps the result under the name "value".
   */
  suspend fun handleValue(request: AOBridgeRequest, params: JsonObject): Any {
    val key = params.aoToValueString("key")
    val value = handlers.stringFunction(key)
    return value.aoToSingleBridgeResult("value")
  }

  /**
   * Sends "page", "value" as the url and the optional "info" map to pageHandler.
   */
  suspend fun handlePage(request: AOBridgeRequest, params: JsonObject) {
    handlers.pageHandler.handle(
      page = params.aoToValueString("page"),
      url = params.aoToValueString("value"),
      extra = params.aoToValueMapOrNull("info")
    )
  }
}
