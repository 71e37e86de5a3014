/*
 * Builds a KSerializer that writes an enum as a single Int and reads it back through the
 * conversions the caller passes in, so the enums in this package share one wire format. The
 * reified type names the descriptor, and the crossinline lambdas are captured by the returned
 * object.
 */
@file:JvmName("EnumIntSerializerKt")

package co.vellezo.offerwall.core.data.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Serializes an enum as a plain Int, mapped through the given conversions.
internal inline fun <reified T : Enum<T>> intEnumSerializer(
    crossinline toValue: (T) -> Int,
    crossinline fromValue: (Int) -> T,
): KSerializer<T> = object : KSerializer<T> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = T::class.simpleName ?: "Enum",
        kind = PrimitiveKind.INT,
    )
    override fun deserialize(decoder: Decoder): T {
        // Any Int is accepted here, and fromValue decides how unknown numbers are handled, for
        // example by defaulting to NONE or NORMAL.
        val k = decoder.decodeInt()
        return fromValue(k)
    }

    override fun serialize(
        encoder: Encoder,
        value: T
    ) {
        encoder.encodeInt(toValue(value))
    }
}
