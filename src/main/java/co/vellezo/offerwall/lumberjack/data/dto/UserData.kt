/*
 * Serializable user identity with a required trackingId; nUid and nAdvertisingId default to null,
 * so decoding can omit them.
 */
package co.vellezo.offerwall.lumberjack.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserData(
    val trackingId: String,
    val nUid: String? = null,
    val nAdvertisingId: String? = null,
)
