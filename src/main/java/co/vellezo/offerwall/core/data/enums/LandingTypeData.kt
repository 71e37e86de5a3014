/*
 * Maps an integer landing code in serialized data to an enum and back, and converts it to the
 * model's AOLandingType. The custom Serializer reads and writes a bare Int rather than the
 * constant's name. Decoding goes through fromValue, so an unknown code becomes EXTERNAL instead of
 * failing.
 */
package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOLandingType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = LandingTypeData.Serializer::class)
internal enum class LandingTypeData(val value: Int) {
    EXTERNAL(0),
    IN_APP_BROWSER(1);

    fun toEntity(): AOLandingType = when (this) {
        EXTERNAL -> AOLandingType.EXTERNAL
        IN_APP_BROWSER -> AOLandingType.IN_APP_BROWSER
    }

    companion object {
        /**
         * Searches entries linearly for a matching code: 1 gives IN_APP_BROWSER, while 5 or -1
         * falls back to EXTERNAL.
         */
        fun fromValue(value: Int): LandingTypeData = entries.find { it.value == value } ?: EXTERNAL

        fun toValue(data: LandingTypeData): Int = data.value
    }

    object Serializer : KSerializer<LandingTypeData> {
        override fun deserialize(decoder: Decoder): LandingTypeData = fromValue(decoder.decodeInt())
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor(LandingTypeData::class.simpleName ?: "Enum", PrimitiveKind.INT)

        override fun serialize(encoder: Encoder, value: LandingTypeData) {
            encoder.encodeInt(toValue(value))
        }
    }
}
