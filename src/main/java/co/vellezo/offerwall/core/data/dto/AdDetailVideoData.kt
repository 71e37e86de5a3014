/*
 * A serializable holder for an ad detail video's settings. Every field is nullable, so each one
 * accepts a null value.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.core.data.enums.VideoOrientationData

import kotlinx.serialization.Serializable

@Serializable
internal data class AdDetailVideoData(
    val url: String?,
    val aspectRatio: String?,
    val orientation: VideoOrientationData?,
    val callToActionEnableWaitTime: Int?
)
