package unnamed;

import java.security.GeneralSecurityException;

public final class SignatureVerifierWrapper implements SignatureVerifier {
    public final PrimitiveSet primitiveSet;

    public SignatureVerifierWrapper(PrimitiveSet primitiveSet) {
        this.primitiveSet = primitiveSet;
    }

    @Override
    public final void verify(byte[] signature, byte[] data) {
        for (PrimitiveEntry entry : (Iterable<PrimitiveEntry>) this.primitiveSet.getEntries(signature)) {
            try {
                entry.primitive.verify(signature, data);
                return;
            } catch (GeneralSecurityException e) {
                // try the next candidate
            }
        }
        SwitchingCallback.throwGeneralSecurity("invalid signature");
    }
}
