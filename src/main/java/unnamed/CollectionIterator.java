/*
 * Base iterator for two collection types, with kind recording which one the constructor got. Kind
 * 0 walks an IndexedCollection and returns keyAt for each position; kind 1 walks a
 * CompactCollection and returns valueAt. The cursor is an index, or -1 once exhausted. Every call
 * compares the collection's modCount with the count captured at construction and fails on an
 * outside change. Subclasses supply keyAt and valueAt.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public abstract class CollectionIterator implements Iterator {
    public final Object collection;
    public int cursor = 0;
    public int expectedModCount;
    /**
     * Index last handed out by next(); -1 forbids remove() until next() runs again.
     */
    public int lastReturned;
    public final byte kind;

    public CollectionIterator(IndexedCollection indexed) {
        this.kind = 0;
        this.collection = indexed;
        this.expectedModCount = indexed.modCount;
        // An empty collection starts exhausted, with cursor -1.
        this.cursor = !indexed.isEmpty() ? 0 : -1;
        this.lastReturned = -1;
    }

    public CollectionIterator(CompactCollection compact) {
        this.kind = 1;
        Objects.requireNonNull(compact);
        this.collection = compact;
        this.expectedModCount = compact.modCount;
        this.cursor = !compact.isEmpty() ? 0 : -1;
        this.lastReturned = -1;
    }

    public abstract Object keyAt(int i);

    public abstract Object valueAt(int i);

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.cursor >= 0;
            default:
                return this.cursor >= 0;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                IndexedCollection indexed = (IndexedCollection) this.collection;
                if (indexed.modCount != this.expectedModCount) {
                    CompatHelper.throwConcurrentModification();
                    return null;
                } else if (hasNext()) {
                    Object keyAt = keyAt(this.cursor);
                    this.lastReturned = this.cursor;
                    int i = this.cursor + 1;
                    // Example: with size 3 and cursor 2, index 2 is returned and the cursor
                    // becomes -1, since 3 is not below 3.
                    this.cursor = i < indexed.size ? i : -1;
                    return keyAt;
                } else {
                    ExceptionHelper.throwNoSuchElement();
                    return null;
                }
            default:
                CompactCollection compact = (CompactCollection) this.collection;
                if (compact.modCount != this.expectedModCount) {
                    CompatHelper.throwConcurrentModification();
                    return null;
                } else if (hasNext()) {
                    Object valueAt = valueAt(this.cursor);
                    this.lastReturned = this.cursor;
                    int i2 = this.cursor + 1;
                    this.cursor = i2 < compact.size ? i2 : -1;
                    return valueAt;
                } else {
                    ExceptionHelper.throwNoSuchElement();
                    return null;
                }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                IndexedCollection indexed = (IndexedCollection) this.collection;
                if (indexed.modCount != this.expectedModCount) {
                    CompatHelper.throwConcurrentModification();
                    return;
                }
                Checks2.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
                // The iterator's own removal must not trip the check, so this +32 has to equal how
                // much the collection's remove advances modCount; otherwise the next call reports
                // a concurrent change.
                this.expectedModCount += 32;
                indexed.remove(indexed.keyAt(this.lastReturned));
                // Stepping the cursor back keeps the element that moves into the removed slot as
                // the next one returned; resetting lastReturned blocks a second remove.
                this.cursor--;
                this.lastReturned = -1;
                return;
            default:
                CompactCollection compact = (CompactCollection) this.collection;
                if (compact.modCount != this.expectedModCount) {
                    CompatHelper.throwConcurrentModification();
                    return;
                }
                Checks.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
                this.expectedModCount += 32;
                int i = this.lastReturned;
                // Removes using the key stored at that index in the keys array, even though next()
                // returned valueAt for this kind.
                Object[] objArr = compact.keys;
                Objects.requireNonNull(objArr);
                compact.remove(objArr[i]);
                this.cursor--;
                this.lastReturned = -1;
                return;
        }
    }
}
