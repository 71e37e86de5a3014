package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

public final class MapEntryIterator2 extends BaseIterator {
    public final WrappedList entries;
    public Object currentKey;
    public BaseIterator currentValues;

    public MapEntryIterator2(MultimapLike multimapLike) {
        super((byte) 7);
        Objects.requireNonNull(multimapLike);
        this.entries = multimapLike.map.entrySet().asList().listIterator(0);
        this.currentKey = null;
        this.currentValues = EmptyIterators.EMPTY;
    }

    @Override
    public final boolean hasNext() {
        return this.currentValues.hasNext() || this.entries.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.currentValues.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entries.next();
            this.currentKey = entry.getKey();
            this.currentValues = ((ValueCollection) entry.getValue()).valueIterator();
        }
        Object obj = this.currentKey;
        Objects.requireNonNull(obj);
        Object next = this.currentValues.next();
        return new AbstractMap.SimpleImmutableEntry(obj, next);
    }
}
