/*
 * Serves the list's ads, tabs, sort types and reward totals. Tabs come back as a Result, so
 * failure arrives as a value. Placements are requested per tab slot and placement with an index
 * and a refresh flag, sort types stream as a Flow, and rewardType may be null.
 */
package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AORewardType
import co.vellezo.offerwall.model.entity.AOSortType
import co.vellezo.offerwall.model.entity.AOTab
import kotlinx.coroutines.flow.Flow

internal interface AdsRepository {
    val rewardType: AORewardType?

    fun clear()

    fun clearPlacementDisplayGroup()

    suspend fun getNativeAds(placementId: String, adIds: List<String>): List<AOAd>

    suspend fun getPlacements(tabSlot: String, placementId: String, index: Int, refresh: Boolean): List<AOAd>

    fun getSortTypes(): Flow<List<AOSortType>>

    suspend fun getTabs(tabSlot: String): Result<List<AOTab>>

    suspend fun getTotalValidRewards(): Int

    fun isPassedTargetPackages(targetPackages: String): Boolean
}
