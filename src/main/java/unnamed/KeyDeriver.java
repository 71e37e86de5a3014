/*
 * Declares one operation that derives key bytes from input bytes and a key, and may throw the
 * standard key or algorithm exceptions.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public interface KeyDeriver {
    byte[] deriveKey(byte[] input, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException;
}
