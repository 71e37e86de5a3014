/*
 * Navigable key set that answers each ordering query through the matching key method of its
 * backing NavigableMap. Each derived view (descending, head, tail, sub) wraps the matching map
 * view in a new NavigableKeySet with the same owner. pollFirst and pollLast remove the element
 * through the set's own iterators.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableKeySet extends AbstractKeySet implements NavigableSet {
    public final ParentMap owner;

    public NavigableKeySet(ParentMap map, NavigableMap navigablemap) {
        super(map, navigablemap);
        owner = map;
    }

    @Override
    public final Object ceiling(Object obj) {
        return backingMap().ceilingKey(obj);
    }

    @Override
    public final NavigableMap backingMap() {
        // Casts the inherited map field to NavigableMap, so every query below depends on it
        // holding one.
        return (NavigableMap) (SortedMap) map;
    }

    @Override
    public final Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        // A descending view is also a NavigableKeySet, so its descendingSet flips the order back
        // to ascending.
        NavigableMap navigablemap = backingMap().descendingMap();
        return new NavigableKeySet(owner, navigablemap);
    }

    @Override
    public final Object floor(Object obj) {
        return backingMap().floorKey(obj);
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean flag) {
        NavigableMap navigablemap = backingMap().headMap(obj, flag);
        return new NavigableKeySet(owner, navigablemap);
    }

    @Override
    public final Object higher(Object obj) {
        return backingMap().higherKey(obj);
    }

    @Override
    public final Object lower(Object obj) {
        return backingMap().lowerKey(obj);
    }

    @Override
    public final Object pollFirst() {
        // On an empty set this returns null instead of throwing.
        Iterator iterator = this.iterator();
        if (iterator.hasNext()) {
            Object obj = iterator.next();
            iterator.remove();
            return obj;
        } else {
            return null;
        }
    }

    @Override
    public final Object pollLast() {
        // Walks a fresh descending view, so the first element seen is the largest key.
        Iterator iterator = this.descendingIterator();
        if (iterator.hasNext()) {
            Object obj = iterator.next();
            iterator.remove();
            return obj;
        } else {
            return null;
        }
    }

    @Override
    public final NavigableSet subSet(Object obj, boolean flag, Object obj1, boolean flag1) {
        NavigableMap navigablemap = backingMap().subMap(obj, flag, obj1, flag1);
        return new NavigableKeySet(owner, navigablemap);
    }

    @Override
    public final NavigableSet tailSet(Object obj, boolean flag) {
        NavigableMap navigablemap = backingMap().tailMap(obj, flag);
        return new NavigableKeySet(owner, navigablemap);
    }

    @Override
    public final SortedSet headSet(Object obj) {
        // The SortedSet forms treat head as exclusive, sub as from inclusive to exclusive, and
        // tail as inclusive; for keys 1, 2, 3, headSet(2) gives {1} and tailSet(2) gives {2, 3}.
        return this.headSet(obj, false);
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj1) {
        return this.subSet(obj, true, obj1, false);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return this.tailSet(obj, true);
    }
}
