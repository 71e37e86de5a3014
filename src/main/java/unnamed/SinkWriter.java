/*
 * Sink that feeds every written byte to a digester before passing the write on to a delegate. A
 * reusable cursor walks the segments of the source buffer for the requested byte count.
 */
package unnamed;

import java.io.IOException;

public final class SinkWriter implements Source {
    public final Source delegate;
    public final AvioContextCreator buffer;
    public final Sha256Digester sink;

    public SinkWriter(Sha256Digester sink) {
        this.delegate = new ForwardingSink(new BaseSink());
        this.buffer = new AvioContextCreator();
        this.sink = sink;
    }

    // Feeds each segment of the written bytes to the digester, then forwards the write.
    @Override
    public final void write(SafeBuffer source, long byteCount) {
        OkioBuffer sourceBuffer = source.buffer;
        byte[] sharedBytes = ByteConstants.shared;
        AvioContextCreator cursor = this.buffer;
        // The cursor serves one buffer at a time. If it is already attached, the write fails with
        // an illegal-state check instead of hashing.
        if (cursor.buffer == null) {
            cursor.buffer = sourceBuffer;
            cursor.readWrite = false;
            try {
                int segmentLength = cursor.seek(0L);
                int length;
                for (long remaining = byteCount; segmentLength > 0 && remaining > 0L; remaining -= (long) length, segmentLength = cursor.next()) {
                    // Example: byteCount 10 over segments of 8 and 8 hashes 8 bytes, then 2, then
                    // stops because remaining is 0.
                    length = Math.min(segmentLength, (int) remaining);
                    byte[] data = cursor.data;
                    if (data == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    int start = cursor.start;
                    this.sink.update(data, start, length);
                }
            } finally {
                // The shared cursor is closed even when hashing throws, and before the delegate
                // write.
                cursor.close();
            }
            this.delegate.write(source, byteCount);
            return;
        }
        Checks.illegalState("already attached to a buffer");
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }
}
