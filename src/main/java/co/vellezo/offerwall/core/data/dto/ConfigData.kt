/*
 * Serializable config payload that converts its web view settings into an AOConfig entity.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOConfig
import kotlinx.serialization.Serializable

@Serializable
data class ConfigData(
    val webView: WebViewData = WebViewData(false, null),
) {
    fun toEntity(): AOConfig {
        return AOConfig(
            webView.toEntity(),
        )
    }
}
