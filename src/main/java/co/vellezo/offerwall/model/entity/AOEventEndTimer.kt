/*
 * An event's end timer: its time as text, with an optional name.
 */
package co.vellezo.offerwall.model.entity

data class AOEventEndTimer(
    val timerTime: String,
    val timerName: String?,
)
