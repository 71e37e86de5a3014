/*
 * kotlinx.serialization array serializer for UShortArray. Elements are written and read as raw
 * shorts, and decoding appends them to a UShortArrayBuilder.
 */
package unnamed;

import kotlin.UShort;
import kotlin.UShortArray;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class UShortArraySerializer extends ArraySerializer {

    public static final UShortArraySerializer INSTANCE;
    static {
        UShort.Companion.getClass();
        INSTANCE = new UShortArraySerializer(UShortSerializer.INSTANCE);
    }

    public UShortArraySerializer(KSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public final int collectionSize(Object content) {
        return ((UShortArray) content).storage.length;
    }

    @Override
    public final Object toBuilder(Object content) {
        short[] storage = ((UShortArray) content).storage;
        UShortArrayBuilder builder = new UShortArrayBuilder();
        // The builder is pointed at the array's own storage with its position at the end, so
        // decoded elements append after the existing ones; ensureCapacity(10) is called before any
        // element is added.
        builder.buffer = storage;
        builder.position = storage.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        short[] storage = new short[0];
        return new UShortArray(storage);
    }

    @Override
    public final void writeContent(ArrayEncoder encoder, Object content, int size) {
        // Only the first size elements are written, each through its own element encoder; a UShort
        // of 65535 is stored and written as the short -1.
        short[] count = ((UShortArray) content).storage;
        encoder.getClass();

        for(int i = 0; i < size; ++i) {
            Encoder descriptor = encoder.elementEncoder(this.descriptor, i);
            short element = count[i];
            descriptor.encodeShort(element);
        }

    }

    @Override
    public final void readElement(Decoder2 decoder, int checkIndex, Object builder) {
        UShortArrayBuilder mSize = (UShortArrayBuilder) builder;
        mSize.getClass();
        // checkIndex only selects the decoder element; the value always goes to the builder's
        // current position, after capacity is ensured.
        short store = decoder.elementDecoder(this.descriptor, checkIndex).decodeShort();
        SerializerChecks.ensureCapacity(mSize);
        mSize.buffer[mSize.position++] = store;
    }
}
