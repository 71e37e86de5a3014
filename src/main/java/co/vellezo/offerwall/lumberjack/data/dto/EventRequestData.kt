/*
 * Groups a list of keyed event records into one kotlinx-serializable object, so they are encoded
 * and decoded together.
 */
package co.vellezo.offerwall.lumberjack.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EventRequestData(
    val records: List<RecordRequestData>
)
