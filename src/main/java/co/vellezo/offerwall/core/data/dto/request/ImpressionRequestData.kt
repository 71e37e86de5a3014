/*
 * Serializable RequestData that bundles a from string, a request id and a list of
 * ImpressionItemData, all required because none has a default.
 */
package co.vellezo.offerwall.core.data.dto.request

import co.vellezo.offerwall.core.data.dto.ImpressionItemData
import kotlinx.serialization.Serializable

@Serializable
data class ImpressionRequestData(
    val from: String,
    val requestId: String,
    val ads: List<ImpressionItemData>
) : RequestData
