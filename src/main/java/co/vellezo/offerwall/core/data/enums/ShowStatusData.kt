/*
 * Represents a show status as a signed integer code. The Serializer reads and writes the raw Int,
 * and toEntity maps it to AOShowStatus. Unlike the other Int-coded enums here, the type is public
 * while its entity conversion stays internal.
 */
package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOShowStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ShowStatusData.Serializer::class)
enum class ShowStatusData(val value: Int) {
    /**
     * The negative codes -2 and -1 are real statuses, so the value is not a non-negative index.
     */
    NONE(-2),
    TESTER(-1),
    ALL(0),
    COMPLETED(1);

    internal fun toEntity(): AOShowStatus = when (this) {
        NONE -> AOShowStatus.NONE
        TESTER -> AOShowStatus.TESTER
        ALL -> AOShowStatus.ALL
        COMPLETED -> AOShowStatus.COMPLETED
    }

    companion object {
        /**
         * An unknown code falls back to ALL, not NONE: 7 decodes as ALL, while -2 decodes as NONE.
         */
        fun fromValue(value: Int): ShowStatusData = entries.find { it.value == value } ?: ALL

        fun toValue(data: ShowStatusData): Int = data.value
    }

    object Serializer : KSerializer<ShowStatusData> {
        override fun deserialize(decoder: Decoder): ShowStatusData = fromValue(decoder.decodeInt())
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor(ShowStatusData::class.simpleName ?: "Enum", PrimitiveKind.INT)

        override fun serialize(encoder: Encoder, value: ShowStatusData) {
            encoder.encodeInt(toValue(value))
        }
    }
}
