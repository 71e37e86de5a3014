/*
 * Holds shared UTF-8 and empty byte array constants, plus helpers for null checks and for hashing
 * a long to an int.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteUtils {
    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTE_ARRAY;

    static {
        // The static block also looks up two other charsets, wraps the empty array and pushes a
        // zero limit on an empty reader, but keeps only UTF_8 and EMPTY_BYTE_ARRAY.
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTE_ARRAY = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        ByteArrayReader reader = new ByteArrayReader(EMPTY_BYTE_ARRAY, 0, 0, false);
        try {
            reader.pushLimit(0);
        } catch (InvalidDataException e) {
            ErrorReporter.rethrow(e);
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            ErrorReporter3.throwNull(str);
        }
    }

    public static int hashLong(long j) {
        // Folds the high 32 bits into the low 32 bits; e.g. 0x100000001 gives 0x100000000, which
        // truncates to 0.
        return (int) (j ^ (j >>> 32));
    }
}
