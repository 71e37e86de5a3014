/*
 * Pairs an event payload with an integer id and a Long createAt value; unlike its neighbours, it
 * carries no serialization annotation.
 */
package co.vellezo.offerwall.lumberjack.data.dto

data class EventTableData(
    val id: Int,
    val data: EventData,
    val createAt: Long,
)
