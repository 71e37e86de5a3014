/*
 * Checks and holds the settings for AES in counter mode: the key wrapped as an AES key spec, the
 * cipher's block size and an IV length. Construction is refused through SwitchingCallback.raise
 * when the FIPS check fails or when the IV is longer than one block.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrParams {
    public final int ivSize;
    public final SecretKeySpec key;
    public final int blockSize;
    public static final CipherSupplier cipherSupplier = new CipherSupplier((byte) 27);

    public AesCtrParams(byte[] bArr, int i) {
        if (!ObjectHelpers.isFipsCompatible(2)) {
            SwitchingCallback.raise("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
            throw null;
        }
        BufferUtil.validateAesKeySize(bArr.length);
        this.key = new SecretKeySpec(bArr, "AES");
        int blockSize = ((Cipher) cipherSupplier.get()).getBlockSize();
        this.blockSize = blockSize;
        // An IV exactly as long as the block passes, and one byte longer is refused.
        if (i > blockSize) {
            SwitchingCallback.raise("invalid IV size");
            throw null;
        }
        this.ivSize = i;
    }
}
