/*
 * Dispatches a web bridge call by a one-byte operation code. It reads named values out of the JSON
 * params and passes them to the matching BridgeHandlers method. For codes 0x00, 0x02 and 0x06, the
 * answer is wrapped under a single result key.
 */
package unnamed

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult
import co.vellezo.offerwall.web.ext.aoToValueInt
import co.vellezo.offerwall.web.ext.aoToValueString
import co.vellezo.offerwall.web.ext.aoToValueStringOrNull
import kotlinx.serialization.json.JsonObject

// Runs one web bridge call; [opCode] selects which handler of [bridge] gets the parameters.
class WebBridgeHandler(
    private val opCode: Byte,
    private val bridge: BridgeHandlers,
) {
    /**
     * The request is never read. opCode.toInt() keeps the sign, so a byte such as 0x80 becomes
     * -128 and, like any value outside 0 to 6, reaches the else branch. That branch reads tabSlug
     * and tagSlug with the OrNull readers, so missing keys become null.
     */
    suspend operator fun invoke(request: AOBridgeRequest, params: JsonObject): Any? = when (opCode.toInt()) {
        0x00 -> bridge.checkAdEligibility(
            params.aoToValueInt("adId"),
            params.aoToValueString("tabSlug"),
            params.aoToValueString("tagSlug"),
        ).aoToSingleBridgeResult("result")

        // Codes 0x01, 0x03, 0x04 and 0x05 return the handler's result without wrapping it.
        0x01 -> bridge.reportOrigin(params.aoToValueString("from"))

        0x02 -> bridge.isPackageInstalled(
            params.aoToValueString("packageName"),
        ).aoToSingleBridgeResult("isInstalled")

        0x03 -> bridge.trackClick(
            params.aoToValueInt("adId"),
            params.aoToValueString("packageName"),
            params.aoToValueString("clickKey"),
        )

        0x04 -> bridge.putValue(
            params.aoToValueString("key"),
            params.aoToValueString("value"),
        )

        0x05 -> bridge.copyToClipboard(params.aoToValueString("text"))

        0x06 -> bridge.isTargetPackageValid(
            params.aoToValueString("targetPackages"),
        ).aoToSingleBridgeResult("isPassedTargetPackages")

        else -> bridge.launcher.requestSource.currentRequestSource().openRequest(
            params.aoToValueStringOrNull("tabSlug"),
            params.aoToValueStringOrNull("tagSlug"),
        )
    }
}
