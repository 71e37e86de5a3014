package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * A HashedWeakReference that additionally holds a value, returned by getValue().
 */
public class QueuedValueReference extends HashedWeakReference {
    public volatile Object value;

    public QueuedValueReference(ReferenceQueue referenceQueue, Object key, int keyHash) {
        super(referenceQueue, key, keyHash);

        this.value = null;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
