/*
 * Serializes IntArray through a generic array serializer. Decoding appends each decoded Int to a
 * builder, and encoding writes the first size elements in index order.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

internal class IntArraySerializer(serializer: KSerializer<Int>) : ArraySerializer<Int, IntArray, IntArrayBuilder>(serializer) {

    override fun collectionSize(collection: IntArray): Int = collection.size
    override fun appendElement(decoder: Decoder2, index: Int, builder: IntArrayBuilder) {
        val value = decoder.decodeIntElement(descriptor, index)
        builder.ensureCapacity()
        // Writing at position then incrementing keeps elements in decode order, with position
        // equal to the count so far.
        builder.buffer[builder.position++] = value
    }

    /**
     * The builder starts from the given array with position at its end, so later appends follow
     * the existing elements.
     */
    override fun toBuilder(collection: IntArray): IntArrayBuilder = IntArrayBuilder().also { it.buffer = collection; it.position = collection.size; it.ensureCapacity(10) }
    override fun empty(): IntArray = IntArray(0)
    override fun writeContent(encoder: ArrayEncoder, content: IntArray, size: Int) {
        // Only indices below size are written, so buffer slots past the logical content emit
        // nothing.
        for (i in 0..<size) encoder.encodeIntElement(i, content[i], descriptor)
    }

    internal companion object {
        val INSTANCE = IntArraySerializer(Int.serializer())
    }
}
