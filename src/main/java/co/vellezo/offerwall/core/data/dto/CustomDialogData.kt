/*
 * Serializable dialog description with a type, a message, button labels and an optional callback
 * URL.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CustomDialogData(
    val type: String,
    val message: String,
    val positiveButton: String,
    val negativeButton: String?,
    val positiveCallbackUrl: String?,
)
