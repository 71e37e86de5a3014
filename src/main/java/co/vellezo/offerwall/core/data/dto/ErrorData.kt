/*
 * Serializable error payload whose defaults let absent fields still decode.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorData(
    val code: Int = 0,
    val message: String = "",
    val dialog: CustomDialogData? = null,
)
