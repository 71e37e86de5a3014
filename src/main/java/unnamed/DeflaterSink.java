/*
 * Compresses bytes written to it with a java.util.zip.Deflater and sends the compressed output
 * into a buffering sink. write feeds input one segment at a time and calls deflate after each, so
 * the deflater's output lands directly in the sink's buffer, and consumed input segments go back
 * to SegmentPool. flush forces a sync flush before flushing the downstream sink. close finishes
 * the stream, ends the deflater and closes the sink.
 */
package unnamed;

import java.util.zip.Deflater;

public final class DeflaterSink implements ByteSink {
    /**
     * Set once close has run, so later close calls do nothing.
     */
    public boolean closed;
    public final Deflater deflater;
    public final BufferingSink sink;

    public DeflaterSink(BufferingSink bufferingSink, Deflater deflater) {
        this.sink = bufferingSink;
        this.deflater = deflater;
    }

    @Override
    public final void write(OkioBuffer okioBuffer, long j) {
        // Rejects a byte count larger than the source buffer holds before any input is consumed.
        IoChecks.checkOffsetAndCount(okioBuffer.size, 0, j);
        while (true) {
            int length;
            if (j <= 0) {
                break;
            }
            PoolSegment poolSegment = okioBuffer.head;
            // Only the head segment's readable bytes are offered at a time; for example, with j =
            // 10000 and a full 8192-byte head segment, the first pass consumes 8192 bytes and the
            // second the remaining 1808.
            length = (int) Math.min(j, (long) (poolSegment.limit - poolSegment.pos));
            this.deflater.setInput(poolSegment.data, poolSegment.pos, length);
            // deflate(false) loops until the deflater needs more input, so the segment's bytes are
            // fully consumed before the segment can be recycled below.
            deflate(false);
            long j2 = okioBuffer.size;
            long j3 = (long) length;
            okioBuffer.size = j2 - j3;
            poolSegment.pos += length;
            if (poolSegment.pos == poolSegment.limit) {
                okioBuffer.head = poolSegment.next();
                SegmentPool.recycle(poolSegment);
            }
            j -= j3;
        }
        // Drops the deflater's reference to the last source array, which may now belong to a
        // recycled segment.
        this.deflater.setInput(ContentRendererHelper.EMPTY, 0, 0);
    }

    @Override
    public final void flush() {
        deflate(true);
        this.sink.flush();
    }

    public final void deflate(boolean z) {
        OkioBuffer okioBuffer = this.sink.buffer;
        while (true) {
            int deflate;
            // Each pass writes into the tail segment of the sink's buffer, asking for at least one
            // free byte.
            PoolSegment segment = okioBuffer.writableSegment(1);
            byte[] bArr = segment.data;
            try {
                int i = segment.limit;
                // Free space is the 8192-byte segment capacity minus the segment's current limit.
                int i2 = 8192 - i;
                if (z) {
                    // Flush mode 2 is Deflater.SYNC_FLUSH, which pushes out all pending output so
                    // everything written so far can be decoded.
                    deflate = this.deflater.deflate(bArr, i, i2, 2);
                } else {
                    deflate = this.deflater.deflate(bArr, i, i2);
                }
            } catch (IllegalStateException e) {
                // An ended deflater surfaces through these exceptions, and both are turned into
                // the same failure.
                ErrorUtils.fail("Deflater already closed", e);
                return;
            } catch (NullPointerException e2) {
                ErrorUtils.fail("Deflater already closed", e2);
                return;
            }
            // Produced bytes extend the segment and the buffer size, and complete segments are
            // pushed downstream; a zero result while the deflater still has input keeps the loop
            // going.
            if (deflate > 0) {
                segment.limit += deflate;
                okioBuffer.size += (long) deflate;
                this.sink.emitCompleteSegments();
            } else if (this.deflater.needsInput()) {
                // A tail segment obtained for output but left empty goes back to the pool instead
                // of staying in the buffer.
                if (segment.pos == segment.limit) {
                    okioBuffer.head = segment.next();
                    SegmentPool.recycle(segment);
                }
                return;
            }
        }
    }

    @Override
    public final void close() {
        Throwable th;
        // Each cleanup step runs even if an earlier one throws; only the first throwable is kept,
        // and it is rethrown after closed is set.
        if (!this.closed) {
            th = null;
            try {
                this.deflater.finish();
                deflate(false);
            } catch (Throwable e) {
                th = e;
            }
            try {
                this.deflater.end();
            } catch (Throwable th2) {
                if (th == null) {
                    th = th2;
                }
            }
            try {
                this.sink.close();
            } catch (Throwable th22) {
                if (th == null) {
                    th = th22;
                }
            }
            this.closed = true;
            if (th != null) {
                DeflaterSink.<RuntimeException>sneakyThrow(th);
            }
        }
    }

    @Override
    public final IoTimeout timeout() {
        // Uses the timeout of the sink underneath the buffering sink.
        return this.sink.sink.timeout();
    }

    @Override
    public final String toString() {
        return "DeflaterSink(" + this.sink + ")";
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
