package unnamed;

import java.nio.ByteBuffer;

public abstract class ProtoUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);

    static {
        CodedInput.newInstance(0, 0, EMPTY_BYTES);
    }

    public static void throwUnknownEnumValue() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static int hashBytes(int h, byte[] bytes, int offset, int length) {
        int h2 = h;
        for (int i = offset; i < offset + length; i++) {
            h2 = (h2 * 31) + bytes[i];
        }
        return h2;
    }
}
