/*
 * Static holder that, at class load, builds key-type pairs for two HMAC classes, a key type
 * descriptor and two registry helpers, in a fixed order.
 */
package unnamed;

public abstract class HmacRegistry {
    public static final ClassPairKey hmacKeyTypeV1;
    public static final ClassPairKey hmacKeyTypeV2;
    public static final KeyTypeInfo hmacProtoType;
    public static final NoOpHolder keyFormatRegistry;
    public static final AesGcmSivTemplateFactory serializerRegistry;
    public static final byte KEY_VERSION = 2;

    static {
        hmacKeyTypeV1 = new ClassPairKey(ResponseHolder.class, HmacParams.class, new MultiTypeHandler((byte) 26));
        hmacKeyTypeV2 = new ClassPairKey(ResponseHolder.class, HmacKeyProto.class, new EmptyRequest((byte) 26));
        // touches the proto class before it is initialized for registration
        int fieldNumber = HmacKeyData.FIELD_NUMBER;
        // The type descriptor below is created only after this initialization completes.
        ClassInitializer.initialize(HmacKeyData.class);
        // The descriptor ties the type URL string to HmacKeyProto.
        hmacProtoType = new KeyTypeInfo("type.googleapis.com/google.crypto.tink.HmacKey", HmacKeyProto.class, 3);
        keyFormatRegistry = new NoOpHolder();
        serializerRegistry = new AesGcmSivTemplateFactory((byte) 23);
    }
}
