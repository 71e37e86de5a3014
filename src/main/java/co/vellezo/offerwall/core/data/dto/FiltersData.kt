/*
 * Serializable targeting filters; every property has a default, so absent keys decode to null or
 * empty lists.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class FiltersData(
    val targetMinOsVer: String? = null,
    val targetPackages: String? = null,
    val detargetGenders: List<String> = emptyList(),
    val targetAges: List<TargetAgeData> = emptyList(),
)
