/*
 * Recycles byte arrays of at most 4096 bytes and keeps every pooled buffer in two lists at once:
 * sortedBuffers, ordered by length for best-fit lookup, and allBuffers, ordered by when each
 * buffer came back, for evicting the oldest. currentSize is the total length of the pooled
 * buffers, and returnBuffer brings it back to at most 4096. Both methods lock on the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class ByteArrayPool {
    public static final BufferLengthComparator sizeComparator;
    public final ArrayList sortedBuffers;
    public final ArrayList allBuffers;
    public int currentSize;

    static {
        sizeComparator = new BufferLengthComparator((byte) 0);
    }

    public ByteArrayPool() {
        this.allBuffers = new ArrayList();
        this.sortedBuffers = new ArrayList(64);
        this.currentSize = 0;
    }

    /**
     * Scans from the shortest buffer up and hands out the first one that is long enough, which can
     * be longer than requested; when none fits it allocates a new array that is not pooled.
     */
    public final synchronized byte[] getBuffer(int desiredSize) {
        int i;
        for (i = 0; i < this.sortedBuffers.size(); ++i) {
            byte[] buffer = (byte[]) sortedBuffers.get(i);
            if(buffer.length >= desiredSize) {
                currentSize -= buffer.length;
                sortedBuffers.remove(i);
                // The same array has to leave both lists, or a later eviction could pick a buffer
                // that has already been handed out.
                allBuffers.remove(buffer);
                return buffer;
            }
        }

        return new byte[desiredSize];
    }

    public final void returnBuffer(byte[] buffer) {
        synchronized(this) {
            if (buffer == null || buffer.length > 0x1000) {
                return;
            }
            this.allBuffers.add(buffer);
            // A negative result encodes the insertion point as -(point)-1; for example, -3 becomes
            // 2.
            int position = Collections.binarySearch(this.sortedBuffers, buffer, ByteArrayPool.sizeComparator);
            if(position < 0) {
                position = -position - 1;
            }

            this.sortedBuffers.add(position, buffer);
            this.currentSize += buffer.length;

            // Drop the oldest buffers until the pool is back within its size limit.
            synchronized(this) {
                // For example, with 3000 bytes pooled, returning a 2000-byte buffer makes 5000, so
                // the oldest buffers are dropped until the total is at most 4096.
                while (this.currentSize > 0x1000) {
                    byte[] oldest = (byte[]) this.allBuffers.remove(0);
                    this.sortedBuffers.remove(oldest);
                    this.currentSize -= oldest.length;
                }
            }
        }
    }
}
