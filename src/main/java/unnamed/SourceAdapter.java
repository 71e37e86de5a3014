package unnamed;

import java.io.IOException;

public final class SourceAdapter implements SourceInterface {
    public final SourceHandle source;

    public SourceAdapter(SourceHandle source) {
        source.getClass();
        this.source = source;
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    @Override
    public final long read(OkioBuffer sink, long j) {
        sink.getClass();
        return this.source.read(new SafeBuffer(sink), j);
    }

    @Override
    public final IoTimeout timeout() {
        return IoTimeout.NONE;
    }
}
