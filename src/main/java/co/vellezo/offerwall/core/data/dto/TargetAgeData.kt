/*
 * Age range where an omitted bound defaults to the extreme Int value.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class TargetAgeData(
    val from: Int = Int.MIN_VALUE,
    val to: Int = Int.MAX_VALUE,
)
