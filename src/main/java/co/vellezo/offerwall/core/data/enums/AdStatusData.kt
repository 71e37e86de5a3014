/*
 * Holds the ad status in its wire form and converts it to the public AOAdStatus enum. It is
 * serialized as a bare Int, and unknown numbers decode as NONE, whose value is -1.
 */
package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOAdStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AdStatusData.Serializer::class)
internal enum class AdStatusData(
    private val value: Int,
) {
    NONE(-1),
    NORMAL(0),
    EXCEED_TIME_CAP(1),
    NO_PARTICIPATE(2),
    ;

    /**
     * The mapping is one-to-one, and because the when is exhaustive, adding an entry does not
     * compile until a matching AOAdStatus branch exists.
     */
    fun toEntity(): AOAdStatus =
        when (this) {
            NONE -> AOAdStatus.NONE
            NORMAL -> AOAdStatus.NORMAL
            EXCEED_TIME_CAP -> AOAdStatus.EXCEED_TIME_CAP
            NO_PARTICIPATE -> AOAdStatus.NO_PARTICIPATE
        }

    internal companion object {
        /**
         * Example: 1 gives EXCEED_TIME_CAP, while 5 matches nothing and yields NONE.
         */
        fun fromValue(value: Int): AdStatusData =
            entries.firstOrNull { it.value == value } ?: NONE

        fun toValue(data: AdStatusData): Int = data.value
    }

    object Serializer : KSerializer<AdStatusData> by intEnumSerializer(
        toValue = AdStatusData::toValue,
        fromValue = AdStatusData::fromValue,
    )
}
