/*
 * Serializable start-timer payload, mapped one-to-one onto AOEventStartTimer, including its
 * optional alert message.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOEventStartTimer
import kotlinx.serialization.Serializable

@Serializable
internal data class EventStartTimerData(
    val timerTime: String = "",
    val timerName: String? = null,
    val alertMessage: String? = null,
) {
    /**
     * Internal, so only this module converts; null names and messages pass through unchanged.
     */
    internal fun toEntity() = AOEventStartTimer(
        timerTime = this.timerTime,
        timerName = this.timerName,
        alertMessage = this.alertMessage
    )
}
