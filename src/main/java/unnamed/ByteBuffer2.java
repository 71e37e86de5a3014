/*
 * Pairs a byte array with a current position, which starts at zero or at a caller-given index.
 */
package unnamed;

public final class ByteBuffer2 {
    public final byte[] buffer;
    public int position;

    public ByteBuffer2(int size) {
        this.buffer = new byte[size];
        this.position = 0;
    }

    public ByteBuffer2(byte[] buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }
}
