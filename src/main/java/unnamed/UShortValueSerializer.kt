/*
 * Serializes UShort as an inline value over the Short serializer by reinterpreting the bits: 65535
 * is written as -1, and reading -1 gives back 65535.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UShortValueSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptors.createInline("kotlin.UShort", ShortValueSerializer.INSTANCE)

    override fun deserialize(decoder: Decoder) = decoder.decodeInline(descriptor).decodeShort().toUShort()

    override fun serialize(encoder: Encoder, value: UShort) {
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }

}
