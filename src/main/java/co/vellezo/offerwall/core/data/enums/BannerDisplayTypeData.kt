/*
 * Maps the banner display type to and from its integer wire value, serialized as a bare Int
 * through intEnumSerializer; the enum is public but its conversions stay internal.
 */
package co.vellezo.offerwall.core.data.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = BannerDisplayTypeData.Serializer::class)
enum class BannerDisplayTypeData(
    private val value: Int,
) {
    NONE(0),
    BANNER_IMAGE_ONLY(1),
    AD_RESOURCE(2),
    ;

    internal companion object {
        /**
         * Unknown values such as 3 or -1 fall back to NONE (0), so a new server value decodes
         * without failing.
         */
        fun fromValue(value: Int): BannerDisplayTypeData =
            BannerDisplayTypeData.entries.firstOrNull { it.value == value } ?: NONE

        fun toValue(data: BannerDisplayTypeData): Int = data.value
    }

    object Serializer : KSerializer<BannerDisplayTypeData> by intEnumSerializer(
        toValue = BannerDisplayTypeData::toValue,
        fromValue = BannerDisplayTypeData::fromValue,
    )
}
