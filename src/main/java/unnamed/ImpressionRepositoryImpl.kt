/*
 * Records ad impressions in an in-memory concurrent cache and reports whether each one is new.
 * Tab/tag impressions and inventory impressions each build a string key that includes the ad id.
 * Both kinds share one cache, and the first entry stored under a key is kept.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.ImpressionItemData
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ImpressionRepositoryImpl(
    private val database: AODataBaseHandle,
    private val sessionRepository: SessionRepository,
    private val dispatcher: CoroutineDispatcher,
) : ImpressionRepository {
    private val impressionCache = ConcurrentHashMap<String, ImpressionItemData>()

    override fun addImpression(adId: Int, tabSlug: String, tagSlug: String): Boolean {
        // Example: ad 7 on tab home and tag new gives key tab_slug:home;tag_slug:new;id:7. A
        // second call with the same three values returns false.
        val key = "tab_slug:$tabSlug;tag_slug:$tagSlug;id:$adId"
        val data = ImpressionItemData(id = adId, tabSlug = tabSlug, tagSlug = tagSlug)
        if (impressionCache.containsKey(key)) {
            return false
        } else {
            impressionCache[key] = data
            return true
        }
    }

    override fun addImpression(adId: Int, inventory: String): Boolean {
        // The inventory: prefix differs from tab_slug:, so these keys never equal tab/tag keys in
        // the shared cache.
        val key = "inventory:$inventory;id:$adId"
        val data = ImpressionItemData(id = adId, inventory = inventory)
        if (impressionCache.containsKey(key)) {
            return false
        } else {
            impressionCache[key] = data
            return true
        }
    }

    override suspend fun requestImpression(cacheName: String) {
        // Any failure thrown inside is caught by runCatching and dropped, so this call never
        // throws to its caller.
        kotlin.runCatching {
            withContext(dispatcher) {
            }
        }
    }
}
