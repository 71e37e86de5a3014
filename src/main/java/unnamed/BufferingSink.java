package unnamed;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class BufferingSink implements BufferedOutput {
    public boolean closed;
    public final OkioBuffer buffer = new OkioBuffer();
    public final ByteSink sink;

    public BufferingSink(ByteSink sink) {
        Objects.requireNonNull(sink);
        this.sink = sink;
    }

    @Override
    public final BufferedOutput write(ByteSequence bytes) {
        Objects.requireNonNull(bytes);
        if (!this.closed) {
            this.buffer.write(bytes);
            emitCompleteSegments();
            return this;
        }
        CompatHelper.throwIllegalStateMessage("closed");
        return null;
    }

    @Override 
    public final void write(OkioBuffer source, long byteCount) {
        Objects.requireNonNull(source);
        if (!this.closed) {
            this.buffer.write(source, byteCount);
            emitCompleteSegments();
        } else {
            CompatHelper.throwIllegalStateMessage("closed");
        }
    }

    @Override
    public final BufferedOutput writeRange(int i, int i2, byte[] bArr) {
        Objects.requireNonNull(bArr);
        if (!this.closed) {
            this.buffer.write(bArr, i, i2);
            emitCompleteSegments();
            return this;
        }
        CompatHelper.throwIllegalStateMessage("closed");
        return null;
    }

    // Flushes buffered bytes, closes the sink and rethrows the first failure.
    @Override
    public final void close() {
        Throwable th = null;
        if (!this.closed) {
            try {
                OkioBuffer buffer2 = this.buffer;
                long j = buffer2.size;
                if (j > 0) {
                    this.sink.write(buffer2, j);
                }
            } catch (Throwable th2) {
                th = th2;
            }
            try {
                this.sink.close();
            } catch (Throwable th3) {
                if (th == null) {
                    th = th3;
                }
            }
            this.closed = true;
            if (th != null) {
                throw sneakyThrow(th);
            }
        }
    }

    @Override
    public final BufferedOutput emit() {
        if (!this.closed) {
            OkioBuffer buffer2 = this.buffer;
            long j = buffer2.size;
            if (j > 0) {
                this.sink.write(buffer2, j);
            }
            return this;
        }
        CompatHelper.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            OkioBuffer buffer2 = this.buffer;
            long j = buffer2.size;
            if (j > 0) {
                this.sink.write(buffer2, j);
            }
            this.sink.flush();
            return;
        }
        CompatHelper.throwIllegalStateMessage("closed");
    }

    @Override 
    public final OkioBuffer getBuffer() {
        return this.buffer;
    }

    public final BufferedOutput emitCompleteSegments() {
        if (!this.closed) {
            OkioBuffer buffer2 = this.buffer;
            long completeSegmentByteCount = buffer2.completeSegmentByteCount();
            if (completeSegmentByteCount > 0) {
                this.sink.write(buffer2, completeSegmentByteCount);
            }
            return this;
        }
        CompatHelper.throwIllegalStateMessage("closed");
        return null;
    }

    @Override 
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final IoTimeout timeout() {
        return this.sink.timeout();
    }

    @Override 
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override 
    public final BufferedOutput write(byte[] bArr) {
        Objects.requireNonNull(bArr);
        if (!this.closed) {
            this.buffer.write(bArr, 0, bArr.length);
            emitCompleteSegments();
            return this;
        }
        CompatHelper.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedOutput writeByte(int i) {
        if (!this.closed) {
            this.buffer.writeByte(i);
            emitCompleteSegments();
            return this;
        }
        CompatHelper.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedOutput writeDecimalLong(long j) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(j);
            emitCompleteSegments();
            return this;
        }
        CompatHelper.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedOutput writeInt(int i) {
        if (!this.closed) {
            this.buffer.writeInt(i);
            emitCompleteSegments();
            return this;
        }
        CompatHelper.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedOutput writeShort(int i) {
        if (!this.closed) {
            this.buffer.writeShort(i);
            emitCompleteSegments();
            return this;
        }
        CompatHelper.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final BufferedOutput writeUtf8(String str) {
        Objects.requireNonNull(str);
        if (!this.closed) {
            this.buffer.writeUtf8(str);
            emitCompleteSegments();
            return this;
        }
        CompatHelper.throwIllegalStateMessage("closed");
        return null;
    }

    @Override 
    public final long writeAll(SourceInterface source) {
        Objects.requireNonNull(source);
        long j = 0;
        while (true) {
            long read = source.read(this.buffer, 8192);
            if (read == -1) {
                return j;
            }
            j += read;
            emitCompleteSegments();
        }
    }

    @Override
    public final int write(ByteBuffer buffer2) {
        Objects.requireNonNull(buffer2);
        if (!this.closed) {
            int write = this.buffer.write(buffer2);
            emitCompleteSegments();
            return write;
        }
        CompatHelper.throwIllegalStateMessage("closed");
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
