/*
 * Carries one decoded banner record and turns it into one of two display entities: an ad-backed
 * banner or an image banner. Both builders take the landing URL from their caller, not from this
 * record's landingUrl field.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.core.data.enums.BannerDisplayTypeData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOBanner
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * When decoding, id, backgroundColor, landingUrl and priority have no defaults and must be
 * present.
 */
@Serializable
data class BannerData(
    val id: Int,
    val backgroundColor: String,
    val bannerDisplayTypeId: BannerDisplayTypeData = BannerDisplayTypeData.NONE,
    val bannerImage: String? = null,
    val bannerImageAlt: String? = null,
    val campaignId: Int? = null,
    val landingUrl: String,
    @Contextual val priority: Float,
    val showStatus: ShowStatusData = ShowStatusData.NONE
) {
    /**
     * Text and icon come from the given ad, id and priority from this record; a null ad icon
     * becomes an empty string.
     */
    fun toAdEntity(ad: AOAd, landingUrl: String): AOBanner.Ad = AOBanner.Ad(
        id = id,
        landingUrl = landingUrl,
        priority = priority,
        imageUrl = ad.iconImage ?: "",
        title = ad.title,
        description = ad.subtitleWithoutRewardName
    )

    /**
     * A missing image or alt image becomes an empty string.
     */
    fun toImageEntity(
        landingUrl: String
    ): AOBanner.Image =
        AOBanner.Image(
            id = id,
            landingUrl = landingUrl,
            priority = priority,
            imageUrl = bannerImage ?: "",
            imageAltUrl = bannerImageAlt ?: "",
            backgroundColor = backgroundColor
        )
}
