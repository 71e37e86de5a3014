/*
 * Keeps per-class encoder registrations in two maps, one for object encoders and one for value
 * encoders, so that each class has an entry in at most one of them. The constructor registers
 * value encoders for String, Boolean and Date, and registerEncoder moves a class to the object
 * map. Nulls are kept by default, and a shared fallback encoder is used.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class ValueTypeRegistry implements EncoderConfig
{
    public static final FallbackEncoder DEFAULT_SERIALIZER = new FallbackEncoder((byte)0);
    public static final PrimitiveEncoder STRING_SERIALIZER = new PrimitiveEncoder((byte)0);
    public static final PrimitiveEncoder BOOLEAN_SERIALIZER = new PrimitiveEncoder((byte)1);
    public static final DateEncoder DATE_SERIALIZER = new DateEncoder();
    public final HashMap objectEncoders = new HashMap<>();
    public final HashMap valueEncoders = new HashMap<>();
    public final FallbackEncoder fallbackEncoder = ValueTypeRegistry.DEFAULT_SERIALIZER;
    public boolean ignoreNullValues = false;

    public ValueTypeRegistry() {
        this.valueEncoders.put(String.class, STRING_SERIALIZER);
        // Each put into one map is paired with a remove from the other, so a class never has both
        // kinds of encoder.
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, BOOLEAN_SERIALIZER);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DATE_SERIALIZER);
        this.objectEncoders.remove(Date.class);
    }
    
    public final EncoderConfig registerEncoder(final Class clazz, final ObjectEncoder value) {
        this.objectEncoders.put(clazz, value);
        // Registering String.class here, for example, removes its built-in value encoder; the
        // method returns this so calls can be chained.
        this.valueEncoders.remove(clazz);
        return this;
    }
}
