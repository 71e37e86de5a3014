/*
 * Adapts a SourceDelegate to SourceHandle, reading into the sink's inner buffer and passing close
 * straight through.
 */
package unnamed;

import java.io.IOException;

public final class ForwardingSource implements SourceHandle {
    public final SourceDelegate upstream;

    public ForwardingSource(SourceDelegate upstream) {
        this.upstream = upstream;
    }

    @Override
    public final long read(SafeBuffer sink, long byteCount) {
        // Forces a NullPointerException on a null sink before the delegate is touched.
        sink.getClass();
        return this.upstream.read(sink.buffer, byteCount);
    }

    @Override
    public final void close() throws IOException {
        this.upstream.close();
    }
}
