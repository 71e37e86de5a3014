/*
 * Maps the ad-list display type to and from its integer wire value. It is serialized as a bare Int
 * through intEnumSerializer, so no number from the wire makes decoding fail.
 */
package co.vellezo.offerwall.core.data.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AdListDisplayTypeIdData.Serializer::class)
internal enum class AdListDisplayTypeIdData(val value: Int) {
    NORMAL(1),
    BRAND(2),
    ;

    internal companion object {
        /**
         * Example: 2 gives BRAND, while 0 or 3 match no entry and fall back to NORMAL instead of
         * throwing.
         */
        fun fromValue(value: Int): AdListDisplayTypeIdData =
            AdListDisplayTypeIdData.entries.firstOrNull { it.value == value } ?: NORMAL

        fun toValue(data: AdListDisplayTypeIdData): Int = data.value
    }

    object Serializer : KSerializer<AdListDisplayTypeIdData> by intEnumSerializer(
        toValue = AdListDisplayTypeIdData::toValue,
        fromValue = AdListDisplayTypeIdData::fromValue,
    )
}
