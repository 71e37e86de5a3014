/*
 * ConcurrentMapBase variant that owns a reference queue: draining discards every queued reference,
 * while expunging hands the queue to processQueue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ReferenceQueueMap extends ConcurrentMapBase {
   public final ReferenceQueue referenceQueue = new ReferenceQueue();

   @Override
   public final void drainReferenceQueue() {
      // Polls until the queue is empty and drops each reference without touching map entries.
      while(this.referenceQueue.poll() != null) {
      }

   }

   @Override
   public final void expungeStaleEntries() {
      this.processQueue(this.referenceQueue);
   }

   @Override
   public final ConcurrentMapBase getSelf() {
      return this;
   }

   public ReferenceQueueMap(CacheConfig config, int capacity) {
      super(config, capacity);
   }
}
