/*
 * Serializable end-timer payload, mapped one-to-one onto AOEventEndTimer.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOEventEndTimer
import kotlinx.serialization.Serializable

@Serializable
internal data class EventEndTimerData(
    val timerTime: String = "",
    val timerName: String? = null,
) {
    /**
     * Copies both fields unchanged, and timerTime stays a string that is not parsed here.
     */
    fun toEntity() = AOEventEndTimer(
        timerTime = this.timerTime,
        timerName = this.timerName
    )
}
