/*
 * Module-internal serializable record holding a name, a slug and a list of AdData entries.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class PlacementData(
    val name: String,
    val slug: String,
    val ads: List<AdData>
)
