/*
 * Loads banner data from the repository and returns only its banners list.
 */
package unnamed

class BannerFetcher(
    val bannerSource: BannerRepository2
) {
    suspend fun fetchBanners() = bannerSource.getBannersData().banners
}
