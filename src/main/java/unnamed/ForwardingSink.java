package unnamed;

/**
 * Sink that forwards writes, flushes and closes to a delegate, passing on the
 * buffer wrapped by the given {@link SafeBuffer}.
 */
public final class ForwardingSink implements BufferSink {
  public final ByteSink delegate;

  public ForwardingSink(ByteSink delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void write(SafeBuffer source, long byteCount) {
    delegate.write(source.buffer, byteCount);
  }

  @Override
  public final void flush() {
    delegate.flush();
  }

  @Override
  public final void close() {
    delegate.close();
  }
}
