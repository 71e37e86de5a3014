/*
 * Serializable payload that maps one-to-one into an AOParticipate entity.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOParticipate
import kotlinx.serialization.Serializable

@Serializable
data class ParticipateData(
    val clickKey: String,
    val landingUrl: String,
    val completeDelayTime: Int?
) {
    /**
     * Arguments are passed by position, and the delay may be null.
     */
    internal fun toEntity() = AOParticipate(clickKey, landingUrl, completeDelayTime)
}
