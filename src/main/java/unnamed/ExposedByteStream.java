/*
 * Is a ByteArrayOutputStream whose getBuffer returns the internal array itself, so entries at and
 * beyond size() are spare capacity rather than data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteStream extends ByteArrayOutputStream {
    public final byte[] getBuffer() {
        byte[] bArr = this.buf;
        bArr.getClass();
        return bArr;
    }

    public ExposedByteStream(int i) {
        super(i);
    }
}
