/*
 * Serializable bundle of ads, reward types and tabs; absent fields decode to defaults, with one
 * default reward type.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class AdsData(
    val ads: List<AdData> = emptyList(),
    val rewardTypes: List<RewardTypeData> = listOf(RewardTypeData()),
    val tabs: List<TabData> = emptyList()
)
