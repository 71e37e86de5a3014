/*
 * Delivers items from a SubscriberRegistry to one Subscriber, dropping repeats by key and
 * buffering items while buffering is on. Method enqueue either appends to a linked queue of
 * fixed-size segments, or marks a pending emission and hands the item to test. Method test
 * forwards each item through Notifications.accept until disposal. Method dispose sets the volatile
 * flag and unregisters from the owner, after which enqueue returns early and test no longer
 * forwards.
 */
package unnamed;

public final class FilteredObserver implements ResourceDisposable, ItemPredicate {
    public final Subscriber upstream;
    public final SubscriberRegistry owner;
    public boolean hasPending;
    public boolean buffering;
    public boolean emitting;
    public ObserverHolder queue;
    /**
     * An enqueue whose key equals this value is dropped.
     */
    public long lastKey;
    public volatile boolean disposed;

    public FilteredObserver(Subscriber downstream, SubscriberRegistry owner) {
        this.upstream = downstream;
        this.owner = owner;
    }

    public final void enqueue(long key, Object obj) {
        if (this.disposed) {
            return;
        }
        // Once emitting is set, later calls skip the lock, the key check and buffering, and go
        // straight to test.
        if (!this.emitting) {
            synchronized (this) {
                if (this.disposed) {
                    return;
                }
                if (this.lastKey == key) {
                    return;
                }
                if (this.buffering) {
                    ObserverHolder holder = this.queue;
                    if (holder == null) {
                        holder = new ObserverHolder((byte) 2);
                        this.queue = holder;
                    }
                    int offset = holder.offset;
                    // Each segment is an Object[5]: slots 0 to 3 hold items and slot 4 links the
                    // next segment, so the fifth buffered item starts a new array.
                    if (offset == 4) {
                        // The segment is full: link a new one through its last slot.
                        Object[] segment = new Object[5];
                        ((Object[]) holder.tail)[4] = segment;
                        holder.tail = segment;
                        offset = 0;
                    }
                    ((Object[]) holder.tail)[offset] = obj;
                    holder.offset = offset + 1;
                    return;
                }
                // Marks an emission as under way before leaving the lock; emitting itself is set
                // outside it.
                this.hasPending = true;
            }
            this.emitting = true;
        }
        test(obj);
    }

    @Override // unnamed.ResourceDisposable
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.owner.remove(this);
    }

    @Override // unnamed.ItemPredicate
    public final boolean test(Object obj) {
        // Returns true once disposed without forwarding; otherwise the result of
        // Notifications.accept decides.
        return this.disposed || Notifications.accept(obj, this.upstream);
    }
}
