/*
 * Static holder that builds, once at class load, the HPKE private and public key templates, the
 * private and public key type managers with their type URLs, and a parameters template. All five
 * are final, so every reader sees the same instances.
 */
package unnamed;

public abstract class HpkeTemplates {

    public static final EciesPrivateKeyTypeUrl hpkePrivateKeyManager;
    public static final KeyTypeInfo hpkePublicKeyManager;
    public static final ClassPairKey hpkePublicKeyTemplate;
    public static final AesGcmSivTemplateFactory hpkeParametersTemplate;
    public static final ClassPairKey hpkePrivateKeyTemplate;

    static {
        Class<HpkePrivateKeyEntity> clazz = HpkePrivateKeyEntity.class;
        hpkePrivateKeyTemplate = new ClassPairKey(clazz, EciesPrivateKeyKeyType.class, new EciesPublicKeyFactory((byte) 24));

        Class<HpkePublicKeyEntity> clazz2 = HpkePublicKeyEntity.class;
        hpkePublicKeyTemplate = new ClassPairKey(clazz2, EciesPublicKeyKeyType.class, new PublicKeySerializerFactory((byte) 24));

        int privateKeyNotSet = PrivateKeySettings.NOT_SET;
        // Each settings class is forced to initialize before its key manager is constructed, which
        // fixes the order of static setup.
        ClassInitializer.ensureInitialized(PrivateKeySettings.class);
        hpkePrivateKeyManager = new EciesPrivateKeyTypeUrl("type.googleapis.com/google.crypto.tink.HpkePrivateKey",
                EciesPrivateKeyKeyType.class, 4);

        int publicKeyNotSet = GeneratedSettings.NOT_SET;
        ClassInitializer.ensureInitialized(GeneratedSettings.class);
        hpkePublicKeyManager = new KeyTypeInfo("type.googleapis.com/google.crypto.tink.HpkePublicKey",
                EciesPublicKeyKeyType.class, 5);

        hpkeParametersTemplate = new AesGcmSivTemplateFactory((byte) 20);
    }
}
