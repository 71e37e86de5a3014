/*
 * Serializable RequestData body whose only field is a required request id.
 */
package co.vellezo.offerwall.core.data.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class AgreementRequestData(
    val requestId: String
) : RequestData
