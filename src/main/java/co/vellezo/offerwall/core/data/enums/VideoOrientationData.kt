/*
 * Decodes the orientation strings "portrait" and "landscape" into an enum through SerialName and
 * maps them to AOVideoOrientation.
 */
package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOVideoOrientation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Uses the generated enum serializer, so there is no fallback: any other string fails decoding.
 */
@Serializable
internal enum class VideoOrientationData {
    @SerialName("portrait")
    PORTRAIT,

    @SerialName("landscape")
    LANDSCAPE;

    fun toEntity(): AOVideoOrientation = when (this) {
        PORTRAIT -> AOVideoOrientation.PORTRAIT
        LANDSCAPE -> AOVideoOrientation.LANDSCAPE
    }
}
