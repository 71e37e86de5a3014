/*
 * Keeps recycled PoolSegment objects in a small array of lock-free stacks. Each thread picks its
 * bucket by masking its thread id, so different threads mostly touch different buckets. A thread
 * claims a bucket by swapping in EMPTY_SEGMENT with getAndSet, and releases it by writing back a
 * real head or null. A thread that finds the placeholder allocates a new segment or drops its own
 * instead of waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
   // Placeholder kept in a bucket while that bucket is being read or written.
   public static final PoolSegment EMPTY_SEGMENT = new PoolSegment(new byte[0], 0, 0, false, false);
   public static final int LOCK_COUNT;
   public static final AtomicReference[] pool;

   static {
      int index = 0;
      // Rounds 2 × processors − 1 down to a power of two, so LOCK_COUNT − 1 works as a bit mask.
      // For example, 4 processors give 7, which rounds down to 4 buckets.
      int bucketCount = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() << 1) - 1);
      LOCK_COUNT = bucketCount;
      AtomicReference[] references = new AtomicReference[bucketCount];

      for(; index < bucketCount; ++index) {
         references[index] = new AtomicReference<>();
      }

      pool = references;
   }

   public static final PoolSegment take() {
      int bucket = (int)(Thread.currentThread().getId() & (long)(LOCK_COUNT - 1));
      AtomicReference reference = pool[bucket];
      PoolSegment locked = EMPTY_SEGMENT;
      PoolSegment first = (PoolSegment)reference.getAndSet(locked);
      if (first == locked) {
         return new PoolSegment();
      }

      if (first == null) {
         reference.set(null);
         return new PoolSegment();
      }

      // The new head's limit still holds the count from when it was pushed, so the bucket total
      // drops by one segment with no extra work.
      reference.set(first.next);
      first.next = null;
      first.limit = 0;
      return first;
   }

   public static final void recycle(PoolSegment segment) {
      if (segment.next == null && segment.prev == null) {
         if (!segment.shared) {
            int bucket = (int)(Thread.currentThread().getId() & (long)(LOCK_COUNT - 1));
            AtomicReference reference = pool[bucket];
            PoolSegment locked = EMPTY_SEGMENT;
            PoolSegment first = (PoolSegment)reference.getAndSet(locked);
            if (first != locked) {
               // The head segment's limit holds the byte count pooled in this bucket.
               int pooledBytes;
               if (first != null) {
                  pooledBytes = first.limit;
               } else {
                  pooledBytes = 0;
               }

               // Each pooled segment adds 8192, so a bucket accepts at most eight segments. The
               // eighth push takes the count from 57344 to 65536, and every later segment is
               // dropped.
               if (pooledBytes >= 65536) {
                  reference.set(first);
               } else {
                  segment.next = first;
                  segment.pos = 0;
                  segment.limit = pooledBytes + 8192;
                  reference.set(segment);
               }

               return;
            }
         }

         return;
      }

      // A segment still linked into a chain is rejected rather than pooled.
      ExceptionHelper.throwIllegalArgument("Failed requirement.");
   }
}
