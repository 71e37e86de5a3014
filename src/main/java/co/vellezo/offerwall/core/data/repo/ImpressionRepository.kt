/*
 * Records impressions per tab and tag or per inventory, so each ad counts once per place;
 * requestImpression suspends per cache name.
 */
package co.vellezo.offerwall.core.data.repo

interface ImpressionRepository {
    /** Notes that the ad was shown in a tab and tag; false when it already was. */
    fun addImpression(adId: Int, tabSlug: String, tagSlug: String): Boolean

    /** Notes that the ad was shown in an inventory; false when it already was. */
    fun addImpression(adId: Int, inventory: String): Boolean

    suspend fun requestImpression(cacheName: String)
}
