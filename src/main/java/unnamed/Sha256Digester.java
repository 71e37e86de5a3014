package unnamed;

import java.security.MessageDigest;

public final class Sha256Digester {
    public final MessageDigest digest;

    /**
     * Completes the hash and resets the digest, so the object can be reused; result is 32 bytes.
     */
    public final byte[] finish() {
        byte[] digest = this.digest.digest();
        digest.getClass();
        return digest;
    }

    /**
     * Feeds length bytes starting at offset; a bad range throws IllegalArgumentException.
     */
    public final void update(byte[] bytes, int offset, int length) {
        bytes.getClass();
        this.digest.update(bytes, offset, length);
    }

    public Sha256Digester() {
        try {
            // Any provider failure is rethrown unchecked so the constructor need not declare it.
            this.digest = MessageDigest.getInstance("SHA-256");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
