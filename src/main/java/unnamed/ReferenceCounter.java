/*
 * Shares one resource among several holders. The count starts at one, each close lowers it, and
 * the resource is closed when the count reaches zero.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReferenceCounter implements Closeable {
    public final AtomicInteger refCount = new AtomicInteger(1);
    public final Resource2 resource;

    public ReferenceCounter(Resource2 resource) {
        this.resource = resource;
    }

    @Override
    public final void close() {
        int decrementAndGet = this.refCount.decrementAndGet();
        // Closing more times than references were held drives the count below zero, which is
        // reported to the state check.
        Checks2.checkState(decrementAndGet, "Reference count has gone negative: %s", decrementAndGet >= 0);
        if (decrementAndGet == 0) {
            this.resource.close();
        }
    }
}
