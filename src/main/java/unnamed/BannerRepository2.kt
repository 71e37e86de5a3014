package unnamed

import co.vellezo.offerwall.core.data.dto.BannersData

/**
 * The list's banner definitions from the offerwall's server.
 */
class BannerRepository2 internal constructor(private val apiService: ApiService) {
    suspend fun getBannersData(): BannersData = apiService.service.fetchBanners()
}
