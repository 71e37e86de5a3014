/*
 * Decodes tabs and their brand block, turning each tab into a brand or normal tab entity with the
 * ads passed in.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOBrand
import co.vellezo.offerwall.model.entity.AOTab
import kotlinx.serialization.Serializable

@Serializable
internal data class TabData(
    val id: Int,
    val name: String,
    val slug: String,
    val tags: List<TagData> = emptyList(),
    val brand: BrandData? = null,
) {
    /**
     * A tab with brand data becomes a brand tab; the ads are the ones already chosen for it.
     */
    fun toEntity(ads: List<AOAd>): AOTab = brand?.let {
        // The let block always returns a tab, so the Normal branch runs only when brand is null;
        // tags are mapped one by one.
        AOTab.Brand(id, name, slug, tags.map(TagData::toEntity), ads, it.toEntity())
    } ?: AOTab.Normal(id, name, slug, tags.map(TagData::toEntity), ads)
}

@Serializable
internal data class BrandData(
    val mainImage: String = "",
    val iconImage: String = "",
    val title: String = "",
    val description: String = "",
) {
    fun toEntity() = AOBrand(mainImage, iconImage, title, description)
}
