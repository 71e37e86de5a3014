/*
 * Presents the keys of a KeyedImmutableMap as an immutable set backed by a separate key list.
 * Membership asks the map, while iteration, the list view and array copying go to the key list.
 * Size comes from the map's entry count, so the map and list must hold the same keys.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet2 extends ImmutableViewSet {
    public final transient KeyedImmutableMap map;
    public final transient KeyList keyList;

    public MapKeySet2(KeyedImmutableMap map, KeyList keyList) {
        this.map = map;
        this.keyList = keyList;
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only if the map returns a non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final BaseIterator indexedIterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public final ImmutableList2 asList() {
        return this.keyList;
    }

    @Override
    public final boolean isPartialView() {
        // Reports that this set is a view over storage it does not own.
        return true;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        return this.keyList.copyIntoArray(objArr, i);
    }

    @Override
    public final int size() {
        return this.map.entryCount;
    }
}
