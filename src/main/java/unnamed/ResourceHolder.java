package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {
    public ContextHolder2 outputCloser;
    public ContextHolder2 inputCloser;
    public Provider3 outputSink;
    public Provider3 inputSource;
    public Provider3 currentStream;
    public Provider3 pendingStream;

    @Override
    public void close() {
        ((CacheStore) currentStream.get()).close();
    }
}
