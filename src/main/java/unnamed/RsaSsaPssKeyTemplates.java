package unnamed;

/**
 * Registration objects for the RSA SSA PSS signature key types.
 */
public abstract class RsaSsaPssKeyTemplates {

    public static final PrivateKeyFactory privateKeyRegistration;

    public static final PrivateKeyFactory publicKeyRegistration;

    /**
     * Manager for the private key type URL.
     */
    public static final PrivateKeyManager privateKeyManager;

    /**
     * Manager for the public key type URL.
     */
    public static final PublicKeyManager publicKeyManager;

    public static final KeyFormatPolicy defaultKeyFormat;

    public static final byte keyVersion;

    static {
        // Each key type is paired with the primitive it produces: signing keys with Signer and
        // verifying keys with Verifier.
        privateKeyRegistration = new PrivateKeyFactory(PssSigningKey.class, Signer.class, EmptyRequest.INSTANCE);
        publicKeyRegistration = new PrivateKeyFactory(PssVerifyingKey.class, Verifier.class, VerifierFactory.INSTANCE);
        // The proto classes are loaded before their managers are built.
        PssPrivateKeyProto.load();
        privateKeyManager = new PrivateKeyManager(
                "type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey", Signer.class, 4);
        PssPublicKeyProto.load();
        publicKeyManager = new PublicKeyManager(
                "type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey", Verifier.class, 5);
        defaultKeyFormat = KeyFormatPolicy.DEFAULT;
        keyVersion = 2;
    }
}
