/*
 * Forwards writes to a buffer while subtracting each write's length from remaining and adding it
 * to written.
 */
package unnamed;

public final class CountingSink {
    public final OkioBuffer sink;
    public int remaining;
    public int written;

    public CountingSink(OkioBuffer sink, int remaining) {
        this.sink = sink;
        this.remaining = remaining;
    }

    public final void write(byte[] bArr, int i, int i2) {
        this.sink.write(bArr, i, i2);
        this.remaining -= i2;
        this.written += i2;
    }
}
