/*
 * Chooses a primitive implementation for an ECIES public key from its key parameters. X25519 keys
 * are delegated to X25519PrimitiveFactory. All other KEM ids pass through the BundleUtils checks
 * before a new PrimitiveFactory is returned.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveFactory implements EciesPublicKeyKeyType {
    public static EciesPublicKeyKeyType createFromKey(ByteString2 key) throws GeneralSecurityException {
        KeyParameters parameters = key.parameters;
        KemId kemId = parameters.kemId;
        // X25519 returns here, before the KEM, KDF and AEAD checks run.
        if (kemId == KemId.X25519) {
            return X25519PrimitiveFactory.create(key);
        }
        EventSink2 primary = key.primary;
        // The KEM, KDF and AEAD ids are checked in this order before the factory is created. The
        // method declares GeneralSecurityException, and the result is returned only after these
        // calls.
        BundleUtils.checkKem(kemId);
        BundleUtils.checkKdf(parameters.kdfId);
        BundleUtils.checkAead(parameters.aeadId);
        EventSink2 secondary = key.secondary;
        PrimitiveFactory factory = new PrimitiveFactory();
        // toBytes is called on both the primary and the secondary value, and the results are not
        // stored.
        primary.toBytes();
        secondary.toBytes();
        return factory;
    }
}
