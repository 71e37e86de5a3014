/*
 * Authenticated encryption built as encrypt-then-MAC. encrypt runs the plaintext through the
 * symmetric cipher, then appends a MAC tag computed over the associated data, the ciphertext and
 * the associated data's bit length. decrypt splits off the trailing tagSize bytes, rebuilds the
 * same MAC input from the rest and verifies the tag before decrypting. Null associated data is
 * treated as empty on both sides, so both sides build the same MAC input.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

/**
 * Encryption which will be encrypt-mac
 * (encrypt-then-mac)
 * algorithm
 */
public final class AeadEncryptThenMac implements Aead
{
    public final SymmetricCipher cipher;
    public final MacFunction mac;
    /**
     * Number of trailing bytes that decrypt treats as the tag; encrypt appends whatever computeMac
     * returns.
     */
    public final int tagSize;

    public AeadEncryptThenMac(
            SymmetricCipher cipher,
            MacFunction mac,
            int tagSize)
    {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
    }

    @Override
    public byte[] encrypt(
            byte[] plaintext,
            byte[] associatedData) throws GeneralSecurityException
    {
        byte[] ciphertext = cipher.encrypt(plaintext);
        if (associatedData == null)
        {
            associatedData = new byte[0];
        }
        // MAC input is aad, then ciphertext, then an 8-byte big-endian bit count of aad. For
        // example, 5 bytes of aad give 40, so the suffix is 00 00 00 00 00 00 00 28. Fixing the
        // aad length keeps different aad/ciphertext splits of the same bytes from producing the
        // same input.
        byte[] aadAndLengths = ByteArrays.concatByteArrays(
                associatedData, ciphertext,
                Arrays.copyOf(
                        ByteBuffer.allocate(8).putLong(
                                (long) associatedData.length << 3).array(), 8));
        return ByteArrays.concatByteArrays(
                ciphertext,
                mac.computeMac(aadAndLengths));
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException,
            ShortBufferException
    {
        // Input shorter than a tag cannot hold one; the null return follows the failure report.
        if (ciphertext.length < tagSize)
        {
            CryptoErrors.fail("ciphertext too short");
            return null;
        }
        byte[] tag = Arrays.copyOfRange(ciphertext,
                ciphertext.length - tagSize, ciphertext.length);
        byte[] ct = Arrays.copyOfRange(ciphertext, 0,
                ciphertext.length - tagSize);

        if (associatedData == null)
        {
            associatedData = new byte[0];
        }
        byte[] aadAndLengths = ByteArrays.concatByteArrays(
                associatedData, ct,
                Arrays.copyOf(
                        ByteBuffer.allocate(8).putLong(
                                (long) associatedData.length << 3).array(), 8));
        // The MAC covers the ciphertext, so it is checked on ct before the cipher sees it, the
        // reverse of the order in encrypt.
        mac.verifyMac(tag, aadAndLengths);
        return cipher.decrypt(ct);
    }
}
