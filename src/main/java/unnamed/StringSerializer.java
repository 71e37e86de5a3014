/*
 * Serializes plain strings as one shared INSTANCE, described by a primitive STRING descriptor
 * named kotlin.String. Decoding returns decoder.x(). Encoding casts the value to String and writes
 * it with encodeString. A non-String value fails the cast, and null fails at getClass().
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class StringSerializer implements KSerializer {
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", PrimitiveKinds.STRING);
    public static final StringSerializer INSTANCE = new StringSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        return decoder.x();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        String str = (String) obj;
        encoder.getClass();
        str.getClass();
        encoder.encodeString(str);
    }
}
