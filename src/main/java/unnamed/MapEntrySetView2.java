package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// Kind 0 is a view of the map's entries, any other kind a view of its keys.
public final class MapEntrySetView2 extends AbstractSet {
    public final byte kind;
    public final CompactMap map;

    public MapEntrySetView2(CompactMap map, byte kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                break;
            default:
                this.map.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        boolean contains;
        switch (this.kind) {
            case 0:
                CompactMap owner = this.map;
                Map delegate = owner.delegate();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int index = owner.indexOf(entry.getKey());
                    contains = index != -1 && Objects.equals(owner.valueAt(index), entry.getValue());
                } else {
                    contains = false;
                }
                return contains;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                CompactMap owner = this.map;
                Map delegate = owner.delegate();
                return delegate != null ? delegate.entrySet().iterator() : new CompactMapIterator(owner, (byte) 1);
            default:
                CompactMap keyOwner = this.map;
                Map keyDelegate = keyOwner.delegate();
                return keyDelegate != null ? keyDelegate.keySet().iterator() : new CompactMapIterator(keyOwner, (byte) 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        boolean removed = false;
        switch (this.kind) {
            case 0:
                CompactMap owner = this.map;
                Map delegate = owner.delegate();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    if (!owner.needsAllocation()) {
                        int mask = owner.hashMask();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = owner.table;
                        Objects.requireNonNull(table);
                        int[] entries = owner.entries;
                        Objects.requireNonNull(entries);
                        Object[] keys = owner.keys;
                        Objects.requireNonNull(keys);
                        Object[] values = owner.values;
                        Objects.requireNonNull(values);
                        int index = BaseTask.unlinkEntry(key, value, mask, table, entries, keys, values);
                        if (index != -1) {
                            owner.moveLastEntry(index, mask);
                            owner.count--;
                            owner.metadata += 32;
                            return true;
                        }
                    }
                }
                break;
            default:
                CompactMap keyOwner = this.map;
                Map keyDelegate = keyOwner.delegate();
                if (keyDelegate != null) {
                    return keyDelegate.keySet().remove(obj);
                }
                if (keyOwner.removeEntry(obj) != CompactMap.NOT_FOUND) {
                    return true;
                }
                break;
        }
        return removed;
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
