/*
 * Forwards to HashUtils.hash, passing both hashes first and the salt last.
 */
package co.vellezo.offerwall.model;

import unnamed.HashUtils;

public abstract class HashCombiner {
    public static int resolveCode(String salt, int hash1, int hash2) {
        return HashUtils.hash(hash1, hash2, salt);
    }
}
