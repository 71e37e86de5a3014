/*
 * An event's start timer, with an optional name and alert message.
 */
package co.vellezo.offerwall.model.entity

data class AOEventStartTimer(
    val timerTime: String,
    val timerName: String?,
    val alertMessage: String?,
)
