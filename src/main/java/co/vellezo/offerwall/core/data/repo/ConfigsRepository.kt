/*
 * Fetches the config as a Result and exposes a settable, nullable web view config cache.
 */
package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOConfig
import co.vellezo.offerwall.model.entity.AOConfigWebView

interface ConfigsRepository {
    var configWebViewCache: AOConfigWebView?

    suspend fun getConfig(): Result<AOConfig>
}
