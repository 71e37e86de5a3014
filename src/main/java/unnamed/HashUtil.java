/*
 * Holds an empty byte array, a polynomial byte hash and an enum-number error helper.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class HashUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        // Results are discarded; only the calls themselves are made during class initialization.
        ByteBuffer.wrap(EMPTY_BYTES);
        CodedInput.newInstance(0, 0, EMPTY_BYTES);
    }

    public static int hashBytes(int hash, byte[] bytes, int offset, int length) {
        for (int index = offset; index < offset + length; index++) {
            // Multiply by 31, then add the signed byte: seed 1 with bytes {2, 3} gives 33, then
            // 1026. Overflow wraps silently.
            hash = (hash * 31) + bytes[index];
        }
        return hash;
    }

    public static void throwUnknownEnumValue() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
