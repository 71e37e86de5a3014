/*
 * Decodes an integer popup display code into an enum and writes it back as the same integer
 * through a custom Serializer, so the serialized form is a number, not the constant's name.
 */
package co.vellezo.offerwall.core.data.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = PopupDisplayTypeData.Serializer::class)
internal enum class PopupDisplayTypeData(val value: Int) {
    NONE(0),
    POPUP_IMAGE_ONLY(1),
    AD_RESOURCE(2);

    companion object {
        /**
         * A code with no matching constant, such as 3, decodes to NONE instead of throwing, so an
         * unrecognized value never fails decoding.
         */
        fun fromValue(value: Int): PopupDisplayTypeData = entries.find { it.value == value } ?: NONE

        fun toValue(data: PopupDisplayTypeData): Int = data.value
    }

    object Serializer : KSerializer<PopupDisplayTypeData> {
        override fun deserialize(decoder: Decoder): PopupDisplayTypeData = fromValue(decoder.decodeInt())
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor(PopupDisplayTypeData::class.simpleName ?: "Enum", PrimitiveKind.INT)

        override fun serialize(encoder: Encoder, value: PopupDisplayTypeData) {
            encoder.encodeInt(toValue(value))
        }
    }
}
