/*
 * Serializable envelope that pairs a config with a timestamp and unwraps it into an AOConfig.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class ConfigsData(
    val configs: ConfigData,
    @Contextual val lastUpdatedAt: Date = Date(),
) {
    fun toEntity(): AOConfig {
        // Delegates to ConfigData, so lastUpdatedAt is not carried into the entity.
        return configs.toEntity()
    }
}
