/*
 * Participation request body; action ID and slugs default to null, and the default Json settings
 * leave them out of the encoded output when they stay null.
 */
package co.vellezo.offerwall.core.data.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class ParticipateRequestData(
    val from: String,
    val requestId: String,
    val actionId: String? = null,
    val tabSlug: String? = null,
    val tagSlug: String? = null,
) : RequestData
