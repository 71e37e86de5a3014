/*
 * A serializable key/value entry whose value is an EventData; EventRequestData collects these in
 * its records list.
 */
package co.vellezo.offerwall.lumberjack.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecordRequestData(
    val key: String,
    val value: EventData,
)
