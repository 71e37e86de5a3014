/*
 * A thin pass-through to the current server's banners and popups calls; a failure reaches the
 * caller as an HttpException, since neither call returns a Response.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.BannersData
import co.vellezo.offerwall.core.data.dto.PopupsData

/**
 * The list's banner and popup definitions from the offerwall's server.
 */
class BannerRepository2 internal constructor(private val apiService: ApiService) {
    suspend fun getBannersData(): BannersData = apiService.service.fetchBanners()

    internal suspend fun getPopupsData(): PopupsData = apiService.service.fetchPopups()
}
