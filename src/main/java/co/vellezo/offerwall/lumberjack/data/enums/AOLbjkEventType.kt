/*
 * Serialized through SerialName as the same string that value holds.
 */
package co.vellezo.offerwall.lumberjack.data.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AOLbjkEventType(val value: String) {
    @SerialName("event")
    EVENT("event"),
}
