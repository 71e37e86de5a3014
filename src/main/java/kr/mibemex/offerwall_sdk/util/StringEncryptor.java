/*
 * Digests the text's UTF-8 bytes with SHA-256, so any text gives a 32-byte hash, encoded as a
 * 44-character padded Base64 string. A null text throws.
 */
package kr.mibemex.offerwall_sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * One-way encoding of transaction keys and hashes: SHA-256 of the text, Base64 without line
 * breaks. The same text always gives the same result.
 */
public class StringEncryptor {
    public static String encrypt(String text) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }
}
