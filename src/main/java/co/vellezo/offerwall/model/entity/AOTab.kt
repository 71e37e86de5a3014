/*
 * Models a tab as one of two closed variants sharing id, name, slug, tags and ads, so a `when`
 * over AOTab needs no else branch.
 */
package co.vellezo.offerwall.model.entity

internal sealed class AOTab {
    abstract val id: Int
    abstract val name: String
    abstract val slug: String
    abstract val tags: List<AOTag>
    abstract val ads: List<AOAd>

    data class Normal(
        override val id: Int,
        override val name: String,
        override val slug: String,
        override val tags: List<AOTag>,
        override val ads: List<AOAd>
    ) : AOTab()

    /**
     * Same fields as Normal, plus the AOBrand the tab shows.
     */
    data class Brand(
        override val id: Int,
        override val name: String,
        override val slug: String,
        override val tags: List<AOTag>,
        override val ads: List<AOAd>,
        val brand: AOBrand
    ) : AOTab()
}
