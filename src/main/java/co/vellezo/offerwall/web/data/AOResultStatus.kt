/*
 * Marks whether a bridge result succeeded or failed, and is serialized by constant name.
 */
package co.vellezo.offerwall.web.data

import kotlinx.serialization.Serializable

@Serializable
enum class AOResultStatus {
    SUCCESS,
    ERROR,
}
