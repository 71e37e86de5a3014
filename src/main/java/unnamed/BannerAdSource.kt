/*
 * Loads banner definitions through BannerFetcher and the banners' ads through the server's ad
 * list. It keeps only ads whose campaign id was requested and maps each one with the reward types
 * sent alongside it.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.BannerData
import co.vellezo.offerwall.core.data.dto.getRewardTypeData
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.enums.AOFrom

/**
 * What the banners need from the offerwall's server: their definitions and the ads of their
 * campaigns.
 */
internal class BannerAdSource(
    private val fetcher: BannerFetcher,
    private val apiService: ApiService,
) {
    suspend fun getBanners(): List<BannerData> = fetcher.fetchBanners()

    suspend fun getAds(campaignIds: List<Int>): List<AOAd> {
        // A non-2xx answer or an empty body gives an empty list instead of an error; with
        // campaignIds [3, 7], only ads of campaigns 3 and 7 remain.
        val data = apiService.service.fetchAds(AOFrom.BANNER.from).body() ?: return emptyList()
        val rewardTypeData = getRewardTypeData(data.rewardTypes)
        return data.ads.filter { it.campaignId in campaignIds }.map { it.toEntity(rewardTypeData) }
    }
}
