/*
 * Weak-reference map entry keeping a precomputed hash, so the hash stays usable after the key is
 * collected, when getKey returns null; next here returns null.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class HashedWeakReference extends WeakReference implements HashedEntry {
    public final int hash_;

    @Override
    public final int getHash() {
        return this.hash_;
    }

    @Override
    public HashedEntry next() {
        return null;
    }

    @Override
    public final Object getKey() {
        return this.get();
    }

    public HashedWeakReference(ReferenceQueue referenceQueue, Object obj, int i) {
        super(obj, referenceQueue);
        this.hash_ = i;
    }
}
