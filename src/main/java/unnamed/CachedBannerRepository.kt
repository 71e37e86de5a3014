/*
 * Builds the list of banners to show. Banner data and ads come from adSource on the given
 * dispatcher, and ads may be stored in bannerCache or read back from it. buildVisibleBanners then
 * filters and converts each banner, using the tester flag from the parameter repository. Any
 * failure gives an empty list, and clear empties bannerCache.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.BannerData
import co.vellezo.offerwall.core.data.enums.BannerDisplayTypeData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.core.data.repo.BannerRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOBanner
import co.vellezo.offerwall.model.enums.AOShowStatus
import co.vellezo.offerwall.model.enums.appendLandingUrl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class CachedBannerRepository(
    private val bannerCache: BannerCache,
    private val adSource: BannerAdSource,
    private val parameterRepository: ParameterRepository,
    private val dispatcher: CoroutineDispatcher
) : BannerRepository {

    override suspend fun getBanners(ads: List<AOAd>): List<AOBanner> = try {
        withContext(dispatcher) {
            coroutineScope {
                val banners = adSource.getBanners()
                val parameters = async { parameterRepository }
                val hasTesterBanner = banners.any { it.showStatus == ShowStatusData.TESTER }
                val campaignIds = banners.mapNotNull { it.campaignId }
                val adsCache = bannerCache.getAd()
                // A tester banner with an expired cache fetches ads directly and leaves the cache
                // untouched; a missing cache (null) takes the other branch.
                val completions = if (hasTesterBanner && adsCache?.isExpired == true) {
                    adSource.getAds(campaignIds)
                } else {
                    // Otherwise the cache is refreshed from a new fetch, but the previously cached
                    // ads are returned when present and not expired; else the fresh ads are returned.
                    val freshAds = adSource.getAds(campaignIds)
                    // The fresh ads are stored before the result is chosen, even when this call
                    // returns the older cached ads.
                    bannerCache.putAd(freshAds)
                    adsCache?.takeIf { it.isExpired != true }?.data ?: freshAds
                }
                buildVisibleBanners(
                    banners = banners,
                    isTester = parameters.await().isTester,
                    completions = completions
                )
            }
        }
    } catch (e: Throwable) {
        // Every Throwable from fetching, caching or mapping is caught, so callers see an empty
        // list rather than an error.
        emptyList()
    }

    override fun clear() {
        // Discards whatever bannerCache currently holds.
        bannerCache.cache = null
    }

    private companion object {
        fun buildVisibleBanners(
            banners: List<BannerData>,
            isTester: Boolean,
            completions: List<AOAd>
        ): List<AOBanner> = if (banners.isEmpty()) {
            emptyList()
        } else {
            // Each banner maps to at most one entity, and null results are dropped; a banner is
            // visible with status ALL, or with status TESTER only for a tester user.
            banners.mapNotNull { banner: BannerData ->
                val hasVisibilityPermission =
                    (banner.showStatus == ShowStatusData.TESTER && isTester) ||
                        banner.showStatus == ShowStatusData.ALL
                // Finds the ad whose campaignId equals the banner's, converted to Int, and
                // requires callToActionEnabled; a TESTER ad is rejected unless the banner is
                // TESTER too, so a TESTER ad on an ALL banner yields null.
                fun BannerData.campaignCompletion(): AOAd? = campaignId
                    ?.let { campaignId ->
                        completions.find { it.campaignId == campaignId.toInt() }
                            ?.takeIf { it.callToActionEnabled }
                            ?.takeIf {
                                !(it.showStatus == AOShowStatus.TESTER) || showStatus == ShowStatusData.TESTER
                            }
                    }
                if (hasVisibilityPermission) {
                    val campaignCompletion = banner.campaignCompletion()
                    if (campaignCompletion == null) {
                        // Campaign banners without a usable ad are dropped.
                        if (banner.campaignId == null) {
                            // Banners without a campaign survive only when image-only, keeping
                            // their own landing URL.
                            when (banner.bannerDisplayTypeId) {
                                BannerDisplayTypeData.BANNER_IMAGE_ONLY -> banner.toImageEntity(landingUrl = banner.landingUrl)
                                else -> null
                            }
                        } else {
                            null
                        }
                    } else {
                        val landingUrl = with(banner.landingUrl) ref@ {
                            // When the ad has a video orientation, appendLandingUrl builds the URL
                            // from it; without one the banner's URL is used unchanged.
                            val withOrientation = campaignCompletion.videoOrientation?.appendLandingUrl(this)
                                ?: return@ref this
                            if (withOrientation == this) this else withOrientation
                        }.run {
                            // Replaces every {ad_id} placeholder with the ad's id, so a URL ending
                            // ?ad={ad_id} with ad id 7 becomes ?ad=7.
                            if ("{ad_id}" in this) {
                                replace("{ad_id}", campaignCompletion.id.toString())
                            } else {
                                this
                            }
                        }
                        // Image-only campaign banners also get the rewritten URL; AD_RESOURCE
                        // banners carry the matched ad, and other display types are dropped.
                        when (banner.bannerDisplayTypeId) {
                            BannerDisplayTypeData.BANNER_IMAGE_ONLY -> banner.toImageEntity(landingUrl = landingUrl)
                            BannerDisplayTypeData.AD_RESOURCE -> banner.toAdEntity(
                                campaignCompletion,
                                landingUrl
                            )
                            else -> null
                        }
                    }
                } else {
                    null
                }
            }
        }
    }
}
