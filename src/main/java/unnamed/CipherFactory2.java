/*
 * Builds a cipher object from a string; lookup failures surface as NoSuchAlgorithmException or
 * NoSuchPaddingException.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory2 {
    Object createCipher(String str) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
