/*
 * Serializes UInt as an inline wrapper around a signed Int, reinterpreting the bits in both
 * directions. For example, 4294967295u is written as -1 and read back as 4294967295u.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UIntSerializer : KSerializer<UInt> {

    override val descriptor: SerialDescriptor =
        PrimitiveDescriptors.inlinePrimitiveDescriptor("kotlin.UInt", Int.serializer())

    override fun deserialize(decoder: Decoder): UInt =
        decoder.decodeInline(descriptor).decodeInt().toUInt()

    override fun serialize(encoder: Encoder, value: UInt) =
        encoder.encodeInline(descriptor).encodeInt(value.toInt())
}
