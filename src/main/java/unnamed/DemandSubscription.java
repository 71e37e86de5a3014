/*
 * Tracks a downstream subscriber's outstanding demand in its own atomic long value, where
 * Long.MIN_VALUE marks cancellation and Long.MAX_VALUE unbounded demand. Requests and cancellation
 * update that value first and then prompt the attached parent, if one is set, to drain or to drop
 * this subscription.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class DemandSubscription extends AtomicLong implements Subscription {
    private static final long serialVersionUID = -4453897557930727610L;
    public final Subscriber downstream;
    public volatile ParentSubscriber parent;
    public long emitted;

    public DemandSubscription(Subscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override // unnamed.Subscription
    public final void cancel() {
        // The plain read skips the swap once cancelled, and getAndSet lets only the first
        // canceller remove this from the parent and drain.
        if (get() != Long.MIN_VALUE && getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            ParentSubscriber parentSubscriber = this.parent;
            if (parentSubscriber != null) {
                parentSubscriber.remove(this);
                parentSubscriber.drain();
            }
        }
    }

    @Override // unnamed.Subscription
    public final void request(long j) {
        long j2;
        if (SubscriptionHelper.validate(j)) {
            // The loop retries until no other thread changed the count in between; cancelled or
            // unbounded demand is left as it is, but the parent is still asked to drain below.
            do {
                j2 = get();
                if (j2 == Long.MIN_VALUE || j2 == Long.MAX_VALUE) {
                    break;
                }
            } while (!compareAndSet(j2, Checks2.addCap(j2, j)));
            ParentSubscriber parentSubscriber = this.parent;
            if (parentSubscriber != null) {
                parentSubscriber.drain();
            }
        }
    }
}
