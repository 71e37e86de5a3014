/*
 * Serializable request body carrying one required integer ad ID.
 */
package co.vellezo.offerwall.core.data.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class ShareLinkRequestData(
    val adId: Int,
) : RequestData
