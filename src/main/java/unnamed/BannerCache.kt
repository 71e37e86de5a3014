/*
 * Keeps one ad list together with its expiry. putAd replaces the list and stamps it with the
 * current time plus 300,000 ms. getAd returns the list even after it has expired, leaving
 * isExpired for the caller to check.
 */
package unnamed

import co.vellezo.offerwall.model.entity.AOAd

/**
 * The ads behind the list's banners, kept for five minutes.
 */
internal class BannerCache {
    @Volatile
    var cache: CachedBannerAds? = null

    fun getAd(): CachedBannerAds? = cache

    fun putAd(ads: List<AOAd>) {
        cache = CachedBannerAds(ads, System.currentTimeMillis() + TTL_MILLIS)
    }

    private companion object {
        const val TTL_MILLIS = 5 * 60 * 1000L
    }
}

internal class CachedBannerAds(val data: List<AOAd>, private val expiresAt: Long) {
    val isExpired: Boolean get() = System.currentTimeMillis() > expiresAt
}
