package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

public final class TimeSerializer implements PluginSerializer {
    public static final TimeSerializer INSTANCE = new TimeSerializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        GeneratedClassDescriptor generatedDescriptor = new GeneratedClassDescriptor("com.google.firebase.sessions.Time", INSTANCE, 3);
        generatedDescriptor.addElement("ms", false);
        generatedDescriptor.addElement("us", true);
        generatedDescriptor.addElement("seconds", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LongValueSerializer longSerializer = LongValueSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, longSerializer, longSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        Decoder2 b = decoder.b(descriptor2);
        int i = 0;
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = b.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                j2 = b.decodeLongElement(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                j = b.decodeLongElement(descriptor2, 1);
                i |= 2;
            } else if (decodeElementIndex != 2) {
                ErrorReporter2.throwUnknownIndex(decodeElementIndex);
                return null;
            } else {
                j3 = b.decodeLongElement(descriptor2, 2);
                i |= 4;
            }
        }
        b.endStructure(descriptor2);
        return new TimeValue(i, j2, j, j3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Microseconds and seconds are written only when they differ from the values derived from milliseconds.
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TimeValue timeValue2 = (TimeValue) obj;
        encoder.getClass();
        timeValue2.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        ArrayEncoder b = encoder.b(descriptor2);
        long j = timeValue2.millis;
        long j2 = timeValue2.secs;
        long j3 = timeValue2.micros;
        b.encodeLongElement(descriptor2, 0, j);
        if (b.shouldEncodeElementDefault(descriptor2) || j3 != 1000 * j) {
            b.encodeLongElement(descriptor2, 1, j3);
        }
        if (b.shouldEncodeElementDefault(descriptor2) || j2 != j / 1000) {
            b.encodeLongElement(descriptor2, 2, j2);
        }
        b.endStructure(descriptor2);
    }
}
