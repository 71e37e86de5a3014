/*
 * Base type for decoded CBOR items. fromBytes parses one item from a private copy of the input
 * bytes. castTo narrows an item to a requested subclass or throws CborCastException naming both
 * classes. getTag and getMajorType give overridable defaults of 0 and 4.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

public abstract class CborItem implements Comparable {
    public static CborItem fromBytes(byte... bytes) throws CborDecodeException {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(Arrays.copyOf(bytes, bytes.length));
        CborReader reader = new CborReader(byteArrayInputStream);
        try {
            CborItem item = CborParser.readItem(reader);
            try {
                reader.close();
            } catch (IOException e) {
            }
            return item;
        } catch (Throwable th) {
            try {
                reader.close();
            } catch (IOException e2) {
            }
            throw th;
        }
    }

    public final CborItem castTo(Class cls) throws CborCastException {
        if (cls.isInstance(this)) {
            return (CborItem) cls.cast(this);
        }
        throw new CborCastException(StringHelper.concatFour("Expected a ", cls.getName(), " value, but got ", getClass().getName()));
    }

    public int getTag() {
        return 0;
    }

    public int getMajorType() {
        // Byte.MIN_VALUE is 0x80: -128 >> 5 is -4, and -4 & 7 is 4.
        return typeOf(Byte.MIN_VALUE);
    }

    // The major type sits in the top three bits of the initial byte
    public static int typeOf(byte b) {
        return (b >> 5) & 7;
    }
}
