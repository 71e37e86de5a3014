package unnamed;

import java.util.Iterator;

public final class MapKeySet extends AbstractImmutableCollection {
    
    public final transient LookupMap map;
    public final transient KeyList list;

    public MapKeySet(LookupMap map, KeyList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public boolean contains(Object object) {
        return this.map.get(object) != null;
    }

    @Override
    public int copyTo(Object[] destination) {
        return this.list.copyElementsTo(destination);
    }

    @Override
    public ImmutableSequence asList() {
        return this.list;
    }

    @Override
    public Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public int size() {
        return this.map.entryCount;
    }
}
