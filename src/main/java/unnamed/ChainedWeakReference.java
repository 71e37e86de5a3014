/*
 * A weak reference that also carries a parent hashed weak reference, given at construction and
 * returned by getParent.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ChainedWeakReference extends HashedWeakReference {
    public final HashedWeakReference parent;

    public ChainedWeakReference(ReferenceQueue queue, Object owner, int hash, HashedWeakReference parent) {
        super(queue, owner, hash);
        this.parent = parent;
    }

    @Override
    public final HashEntry getParent() {
        return this.parent;
    }
}
