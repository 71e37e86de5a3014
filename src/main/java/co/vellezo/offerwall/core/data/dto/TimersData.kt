/*
 * Decodes the event's start and end timers; a missing timer stays null in the entity instead of
 * failing decoding.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOTimers
import kotlinx.serialization.Serializable

@Serializable
internal data class TimersData(
    val eventStartTimer: EventStartTimerData? = null,
    val eventEndTimer: EventEndTimerData? = null,
) {
    fun toEntity() = AOTimers(
        eventStartTimer = eventStartTimer?.toEntity(),
        eventEndTimer = eventEndTimer?.toEntity(),
    )
}
