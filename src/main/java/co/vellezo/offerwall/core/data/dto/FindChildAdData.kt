/*
 * Serializable wrapper for one required integer adId with no default.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class FindChildAdData(
    val adId: Int,
)
