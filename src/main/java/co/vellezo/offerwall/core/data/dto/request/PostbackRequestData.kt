/*
 * Serializable request body carrying a single required click key string.
 */
package co.vellezo.offerwall.core.data.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class PostbackRequestData(
    val clickKey: String,
) : RequestData
