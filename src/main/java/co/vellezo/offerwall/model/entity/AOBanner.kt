/*
 * The shared id, landing URL and priority can be read without checking the kind, and the sealed
 * hierarchy makes a when over Ad and Image exhaustive. Ad adds a title and description; Image adds
 * an alternate URL and a background color.
 */
package co.vellezo.offerwall.model.entity

/**
 * A banner of the offerwall list: one that shows an ad, or one that shows its own image.
 */
sealed class AOBanner : AOAds {
    abstract val id: Int
    abstract val landingUrl: String
    abstract val priority: Float

    data class Ad(
        override val id: Int,
        override val landingUrl: String,
        override val priority: Float,
        val imageUrl: String,
        val title: String,
        val description: String,
    ) : AOBanner()

    data class Image(
        override val id: Int,
        override val landingUrl: String,
        override val priority: Float,
        val imageUrl: String,
        val imageAltUrl: String,
        val backgroundColor: String,
    ) : AOBanner()
}
