/*
 * Wraps the given Context in a new ContextStore, created once at construction and exposed as
 * store.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder4 {
    public final ContextStore store;

    public ContextHolder4(Context context) {
        this.store = new ContextStore(context);
    }
}
