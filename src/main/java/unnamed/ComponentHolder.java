/*
 * Groups a Context and three ValueSupplier providers with shared mutable state: a volatile state
 * that starts at 0, a copy-on-write listener list that can be iterated while it changes, a lock
 * object, and a volatile cachedInstance future that starts null.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ComponentHolder {
    public volatile int state = 0;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public final Object lock = new Object();
    public final Context context;
    public final ValueSupplier primaryProvider;
    public final ValueSupplier secondaryProvider;
    public final ValueSupplier fallbackProvider;
    public volatile BaseFuture cachedInstance = null;

    public ComponentHolder(Context context, ValueSupplier primaryProvider, ValueSupplier secondaryProvider, ValueSupplier fallbackProvider) {
        this.context = context;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.fallbackProvider = fallbackProvider;
    }
}
