/*
 * Live set view over the keys of a map whose values are collections, tied to a MapMultimap's
 * running totalSize. Lookups, size, equality and hashing all defer to the backing map's key set.
 * Removals go through remove or the wrapping iterator, which keeps the owner's count in step with
 * the value collections that are cleared.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class KeySetView extends BaseSetView {
    public final MapMultimap owner;
    public final Map backingMap;

    public KeySetView(MapMultimap multimap, Map map) {
        super((byte) 1);
        this.owner = multimap;
        // getClass() serves as a null check: a null map fails with NullPointerException before the
        // field is set.
        map.getClass();
        this.backingMap = map;
    }

    @Override
    public final void clear() {
        // Clears by removing each entry through WrappingIterator.remove instead of calling clear
        // on the backing map directly.
        Iterator iterator = iterator();
        while (true) {
            WrappingIterator wrappingIterator = (WrappingIterator) iterator;
            if (wrappingIterator.hasNext()) {
                wrappingIterator.next();
                wrappingIterator.remove();
            } else return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.backingMap.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any object that the backing key set equals, so the view compares like a plain
        // set of keys.
        return this == obj || this.backingMap.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.backingMap.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new WrappingIterator(this, this.backingMap.entrySet().iterator(), (byte) 4);
    }

    @Override
    public final boolean remove(Object obj) {
        // Removing the key returns its value collection. That collection is emptied and its size
        // is subtracted from owner.totalSize; a key holding 3 values lowers totalSize by 3 and
        // returns true. An absent key, or a key with an empty collection, returns false.
        Collection collection = (Collection) this.backingMap.remove(obj);
        if (collection == null) {
            return false;
        }
        int size = collection.size();
        collection.clear();
        this.owner.totalSize -= size;
        return size > 0;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
