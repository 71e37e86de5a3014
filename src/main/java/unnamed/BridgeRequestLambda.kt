package unnamed

import co.vellezo.offerwall.web.data.AOBridgeRequest
import kotlinx.serialization.json.c

// Passes the bridge request on to [block]; kind 0 returns its result, any other kind returns null.
class BridgeRequestLambda(
    val block: suspend (AOBridgeRequest) -> Any?,
    val kind: Byte,
) {
    /**
     * The json argument is never read; both branches run block once with the request and differ
     * only in what they return.
     */
    suspend operator fun invoke(request: AOBridgeRequest, json: c?): Any? =
        when (kind.toInt()) {
            0 -> block(request)
            else -> {
                block(request)
                null
            }
        }
}
