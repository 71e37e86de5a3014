/*
 * Holds one logged event as a serializable record: session identity, timing and sequence fields,
 * device, app and user context, and optional extras.
 */
package co.vellezo.offerwall.lumberjack.data.dto

import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Decoding accepts input that lacks eventPrev or info, and those fields then stay null.
 */
@Serializable
data class EventData(
  val sessionId: String,
  val sessionCreatedAt: Long,
  val type: AOLbjkEventType,
  val name: String,
  val parent: String,
  val time: Int,
  val timeOffset: Int,
  val timestamp: String,
  val eventSeq: Int,
  val device: DeviceData,
  val app: AppData,
  val user: UserData,
  val eventPrev: EventPrevData? = null,
  val info: Map<String, JsonElement>? = null,
)
