/*
 * Wraps a byte array; the constructor stores the reference it is given.
 */
package unnamed;

public final class ByteArrayHolder {
    public final byte[] data;

    public ByteArrayHolder(byte[] bArr) {
        this.data = bArr;
    }
}
