/*
 * Fetches event metadata on the given dispatcher and stores its web-view config in a volatile
 * cache, which callers can also read or overwrite through configWebViewCache.
 */
package unnamed

import co.vellezo.offerwall.core.data.repo.ConfigsRepository
import co.vellezo.offerwall.model.entity.AOConfigWebView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ConfigsRepositoryImpl(
    private val api: ConfigApi,
    private val dispatcher: CoroutineDispatcher,
) : ConfigsRepository {

    @Volatile
    private var cache: AOConfigWebView? = null
    override var configWebViewCache: AOConfigWebView?
        get() = cache
        set(value) {
            cache = value
        }

    override suspend fun getConfig() = withContext(dispatcher) {
        // Failures come back as a failed Result instead of being thrown, and the cache is left
        // unchanged unless the call succeeds.
        runCatching {
            api.getEventMeta().apply {
                this@ConfigsRepositoryImpl.cache = data.webView
            }.data
        }
    }

}
