/*
 * Suspending block that returns the ads of one placement, limited to the ads that the tab slot's
 * list contains. It optionally clears the repository, loads the tab slot's ads and reward types,
 * fetches the placements for placementId and converts the matching ads of the one at index.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.getRewardTypeData
import co.vellezo.offerwall.model.entity.AOAd
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The ads of one placement of a tab slot (AdsRepositoryImpl.getPlacements): the placement at
 * index, among the ads the list shows.
 */
internal class PlacementsBlock(
    private val placementId: String,
    private val repository: AdsRepositoryImpl,
    private val index: Int,
    private val refresh: Boolean,
    private val tabSlot: String,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> List<AOAd> {
    override suspend fun invoke(scope: CoroutineScope): List<AOAd> {
        if (refresh) repository.clear()
        val data = repository.fetchAds(tabSlot)
        val rewardTypeData = getRewardTypeData(data.rewardTypes)
        // A set keeps the membership test per placement ad cheap; ads missing from the tab slot's
        // list are dropped.
        val visibleIds = data.ads.map { it.id }.toSet()
        // An index outside the placements list gives an empty result instead of throwing.
        val placement = repository.apiService.service.fetchPlacements(placementId).placements.getOrNull(index)
            ?: return emptyList()
        return placement.ads.filter { it.id in visibleIds }.map { it.toEntity(rewardTypeData) }
    }
}
