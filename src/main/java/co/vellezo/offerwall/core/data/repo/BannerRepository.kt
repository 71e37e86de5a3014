/*
 * Loads the banners for a list of ads; clear() is a separate synchronous call.
 */
package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOBanner

internal interface BannerRepository {
    /** The list's banners, for the ads the list shows. */
    suspend fun getBanners(ads: List<AOAd>): List<AOBanner>

    fun clear()
}
