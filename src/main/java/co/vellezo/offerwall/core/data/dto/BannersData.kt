/*
 * Serializable wrapper that decodes a payload holding a list of banners.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class BannersData(
    val banners: List<BannerData>,
)
