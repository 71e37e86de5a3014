/*
 * Whether the web view is enabled, and its nullable URL.
 */
package co.vellezo.offerwall.model.entity

data class AOConfigWebView(
    val enabled: Boolean,
    val url: String?,
)
