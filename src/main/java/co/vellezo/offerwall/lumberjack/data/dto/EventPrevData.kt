/*
 * Serializable type and name of a preceding event, nested in EventData.eventPrev.
 */
package co.vellezo.offerwall.lumberjack.data.dto

import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType
import kotlinx.serialization.Serializable

@Serializable
data class EventPrevData(
  val type: AOLbjkEventType,
  val name: String,
)
