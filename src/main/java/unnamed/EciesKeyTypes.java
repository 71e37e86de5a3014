/*
 * Builds a set of static ECIES key descriptors once, when the class is first initialized. Two
 * ClassPairKey values each pair a proto class with its key-type class and a factory object. Two
 * type-URL descriptors name the private and public ECIES AEAD HKDF keys and tie each to its
 * key-type class. A parser object is also created. Nothing here changes after initialization, so
 * every reader sees the same instances.
 */
package unnamed;

public abstract class
EciesKeyTypes {
    public static final EciesPrivateKeyTypeUrl eciesPrivateKeyType;
    public static final KeyTypeInfo eciesPublicKeyType;
    public static final AesGcmSivTemplateFactory eciesKeyParser;
    public static final ClassPairKey eciesPrivateKeyFormat;
    public static final ClassPairKey eciesPublicKeyFormat;

    static {
        Class<EciesPrivateKeyProto> cls = EciesPrivateKeyProto.class;
        Class<EciesPrivateKeyKeyType> cls2 = EciesPrivateKeyKeyType.class;
        VariantDispatcher b = new VariantDispatcher((byte) 21);
        eciesPrivateKeyFormat = new ClassPairKey(cls, cls2, b);
        Class<EciesPublicKeyProto> cls3 = EciesPublicKeyProto.class;
        Class<EciesPublicKeyKeyType> cls4 = EciesPublicKeyKeyType.class;
        EciesPublicKeyFactory eciesPublicKeyFactory = new EciesPublicKeyFactory((byte) 21);
        eciesPublicKeyFormat = new ClassPairKey(cls3, cls4, eciesPublicKeyFactory);
        int i = EciesPrivateKeyRegistry.tag;
        // Each registry class is preloaded just before the type-URL descriptor for its key kind is
        // built, the private one first and then the public one.
        ClassPreloader.preload(EciesPrivateKeyRegistry.class);
        eciesPrivateKeyType = new EciesPrivateKeyTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", EciesPrivateKeyKeyType.class, 4);
        int i2 = EciesPublicKeyRegistry.tag;
        ClassPreloader.preload(EciesPublicKeyRegistry.class);
        eciesPublicKeyType = new KeyTypeInfo("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey", EciesPublicKeyKeyType.class, 5);
        eciesKeyParser = new AesGcmSivTemplateFactory((byte) 17);
    }
}
