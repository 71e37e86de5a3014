/*
 * Wraps another decrypter for ciphertexts that carry an output prefix. It checks that the prefix
 * matches, strips it, and passes the rest plus the unchanged second argument to the delegate.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class PrefixedCipher implements HybridDecrypter {
    public final HybridDecrypter delegate;
    public final byte[] prefix;

    public PrefixedCipher(final HybridDecrypter delegate, final byte[] prefix) {
        this.delegate = delegate;
        this.prefix = prefix;
    }
    
    @Override
    public final byte[] decrypt(final byte[] array, final byte[] array2) throws GeneralSecurityException {
        // An empty prefix turns the check off, and the whole ciphertext goes to the delegate.
        if (this.prefix.length == 0) {
            return this.delegate.decrypt(array, array2);
        }
        if (!KeysetValidator.hasPrefix(this.prefix, array)) {
            SwitchingCallback.throwGeneralSecurity("Invalid ciphertext (output prefix mismatch)");
            return null;
        }
        // Example: a 5-byte prefix on a 20-byte input leaves bytes 5 to 19, so the delegate gets
        // 15 bytes.
        return this.delegate.decrypt(Arrays.copyOfRange(array, this.prefix.length, array.length), array2);
    }
}
