/*
 * Gives hash values value semantics over their bytes: equality, an int hash and hex text. Every
 * method casts this to HashBytes and reads its byte array, so every instance must also be a
 * HashBytes. Two hashes are equal only when their arrays have the same length and the same bytes
 * in order.
 */
package unnamed;

public abstract class ByteArrayHash
{
    public static final char[] HEX_DIGITS;

    static {
        HEX_DIGITS = new char[]{};
    }

    public ByteArrayHash() {
    }

    public ByteArrayHash(final int marker) {
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof ByteArrayHash) {
            final ByteArrayHash other = (ByteArrayHash)o;
            final byte[] bytes = ((HashBytes)this).bytes;
            final int bits = bytes.length << 3;
            final byte[] otherBytes = ((HashBytes)other).bytes;
            if (bits == otherBytes.length << 3) {
                int same;
                // Arrays of different lengths are unequal before any byte is read.
                if (bytes.length != otherBytes.length) {
                    same = 0;
                }
                else {
                    // Compares every byte without stopping early.
                    same = 1;
                    for (int n = 0; n < bytes.length; n++) {
                        // Each mismatch clears the flag for good, so one differing byte anywhere
                        // makes the result false.
                        same &= bytes[n] == otherBytes[n] ? 1 : 0;
                    }
                }
                if (same != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final byte[] bytes = ((HashBytes)this).bytes;
        final int bits = bytes.length << 3;
        int n = 1;
        // With four or more bytes, only the first four count, read little-endian; for example
        // {0x01,0x02,0x03,0x04,0x05} gives 0x04030201.
        if (bits >= 32) {
            final boolean enoughBytes = bytes.length >= 4;
            Checks.checkArgument(bytes.length, "HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", enoughBytes);
            return (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        }
        // With fewer bytes, every byte is packed the same way; for example {0x0A,0x0B} gives
        // 0x0B0A.
        int result = bytes[0] & 0xFF;
        for (; n < bytes.length; n++) {
            result |= (bytes[n] & 0xFF) << (n << 3);
        }
        return result;
    }

    @Override
    public final String toString() {
        final HashBytes hashBytes = (HashBytes)this;
        final byte[] bytes = hashBytes.bytes;
        final StringBuilder sb = new StringBuilder(bytes.length << 1);
        for (final byte b : bytes) {
            final char[] digits = ByteArrayHash.HEX_DIGITS;
            sb.append(digits[b >> 4 & 0xF]);
            sb.append(digits[b & 0xF]);
        }
        return sb.toString();
    }
}
