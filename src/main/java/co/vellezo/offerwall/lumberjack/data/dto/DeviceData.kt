/*
 * Immutable kotlinx-serializable record of device OS and hardware strings plus an integer isLat
 * value.
 */
package co.vellezo.offerwall.lumberjack.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeviceData(
    val os: String,
    val osVersion: String,
    val brand: String,
    val model: String,
    val isLat: Int,
)
