/*
 * An entry in a chain of weak-keyed entries, linked to the next one, whose value is always the
 * shared Marker5.VALUE rather than a stored object.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ValueReference2 extends WeakKeyEntry {
    public final WeakKeyEntry next;

    public ValueReference2(ReferenceQueue referenceQueue, Object obj, int i, WeakKeyEntry next) {
        super(referenceQueue, obj, i);
        this.next = next;
    }

    @Override
    public final MapEntryNode getNext() {
        return this.next;
    }

    @Override
    public final Object getValue() {
        return Marker5.VALUE;
    }
}
