/*
 * Serializable web-view settings that fall back to disabled with no URL when fields are absent,
 * copied field for field into an AOConfigWebView entity.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOConfigWebView
import kotlinx.serialization.Serializable

@Serializable
data class WebViewData(
    val enabled: Boolean = false,
    val url: String? = null,
) {
    fun toEntity(): AOConfigWebView {
        return AOConfigWebView(
            enabled = enabled,
            url = url
        )
    }
}
