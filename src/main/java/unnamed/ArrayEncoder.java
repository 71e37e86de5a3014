/*
 * Declares per-element write operations for a structured encoder, each addressed by a descriptor
 * and an element index. The operations cover primitives, strings, serializable and nullable
 * values, and inline elements, plus endStructure to close the structure. The parameter order
 * differs between methods: encodeIntElement takes the index and value before the descriptor. The
 * char, byte and short writers and encodeInlineElement take an ArrayDescriptor instead of a
 * SerialDescriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface ArrayEncoder {

    void encodeNullableSerializableElement(
            SerialDescriptor desc,
            int index,
            KSerializer kSerializer,
            Object data
    );


    void endStructure(SerialDescriptor desc);

    void encodeCharElement(ArrayDescriptor desc, int index, char value);

    void encodeByteElement(ArrayDescriptor desc, int index, byte value);

    void encodeShortElement(ArrayDescriptor desc, int index, short value);

    void encodeIntElement(int index, int data, SerialDescriptor desc);

    void encodeLongElement(SerialDescriptor desc, int index, long value);

    void encodeBooleanElement(SerialDescriptor desc, int index, boolean value);

    void encodeFloatElement(SerialDescriptor desc, int index, float value);

    void encodeDoubleElement(SerialDescriptor desc, int index, double value);

    void encodeStringElement(SerialDescriptor desc, int index, String value);

    void encodeSerializableElement(SerialDescriptor desc, int index, KSerializer kSerializer, Object data);

    /**
     * Returning true by default means elements are written even when they equal their default,
     * unless an implementation overrides this.
     */
    default boolean shouldEncodeElementDefault(SerialDescriptor desc) {
        return true;
    }

    Encoder encodeInlineElement(ArrayDescriptor desc, int index);

}
