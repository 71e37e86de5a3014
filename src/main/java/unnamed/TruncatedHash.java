/*
 * Hashes a UTF-8 string and keeps only its leading bitLength bits, working under the base class's
 * lock. byteLength is bitLength rounded up to whole bytes. When bitLength isn't a multiple of 8,
 * the kept bytes are read as one big-endian number, shifted right to drop the spare low bits, and
 * written back right-aligned.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class TruncatedHash extends DeferredAction2
{
    public MessageDigest digest;
    public final int bitLength;
    public final int byteLength;

    public TruncatedHash(int bitLength) {
        super((byte) 7);
        int byteLength = bitLength >> 3;
        // For example, 20 bits is two full bytes plus a partial one, so byteLength is 3.
        if ((bitLength & 7) > 0) {
            byteLength++;
        }
        this.byteLength = byteLength;
        this.bitLength = bitLength;
    }

    public final byte[] hashToBits(String s) {
        synchronized(lock) {
            MessageDigest created = obtainDigest();
            this.digest = created;
            if(created == null) {
                // With no digest available, an empty array is returned instead of a hash.
                return new byte[0];
            }
            created.reset();
            this.digest.update(s.getBytes(StandardCharsets.UTF_8));
            byte[] digest = this.digest.digest();
            int byteLength = digest.length;
            int byteLength2 = this.byteLength;
            if(byteLength > byteLength2) {
                byteLength = this.byteLength;
            }
            byte[] buf = new byte[byteLength];
            System.arraycopy(digest, 0, buf, 0, byteLength);
            // Tracing 20 bits over bytes AB CD EF: acc is 0xABCDEF, the shift by 8 - 4 = 4 gives
            // 0xABCDE, and the bytes written back are 0A BC DE.
            int bitLength = this.bitLength & 7;
            if(bitLength > 0) {
                // drop the bits past bitLength and write the value back big-endian
                long acc = 0;
                for(int i = 0; i < byteLength; i++) {
                    if(i > 0) {
                        acc <<= 8;
                    }
                    acc += buf[i] & 0xff;
                }
                long tmpAcc = acc >>> (8 - bitLength);
                byteLength = byteLength2;
                for(--byteLength; byteLength >= 0; --byteLength) {
                    buf[byteLength] = (byte)(tmpAcc & 0xFF);
                    tmpAcc >>>= 8;
                }
            }
            return buf;
        }
    }
}
