/*
 * The remote configuration, holding just the web view settings.
 */
package co.vellezo.offerwall.model.entity

data class AOConfig(
    val webView: AOConfigWebView,
)
