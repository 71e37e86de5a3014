/*
 * Fetches the offerwall configuration through the API service, converts the reply to its entity
 * form and wraps it in a result object.
 */
package unnamed

import co.vellezo.offerwall.model.entity.AOConfig

/**
 * The offerwall's settings from its server.
 */
internal interface ConfigApi {
    suspend fun getEventMeta(): ConfigResult
}

internal class ConfigResult(val data: AOConfig)

internal class ConfigsDataSource(private val apiService: ApiService) : ConfigApi {
    override suspend fun getEventMeta() = ConfigResult(apiService.service.fetchConfigs().toEntity())
}
