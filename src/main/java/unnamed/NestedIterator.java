/*
 * Flattens a multimap's values: walks the list of value groups and yields each group's values in
 * turn, opening a group's iterator only when the current one is used up.
 */
package unnamed;

import java.util.Objects;

public final class NestedIterator extends TaggedIterator {
    public final ListCursor groups;
    public TaggedIterator current;

    public NestedIterator(MultimapBase multimap) {
        super((byte) 7);
        Objects.requireNonNull(multimap);
        this.groups = ((ImmutableList2) multimap.map.values()).listIterator(0);
        // Starting with the empty iterator makes the first next call open the first group.
        this.current = EmptyIterators.EMPTY;
    }

    @Override
    public final boolean hasNext() {
        // A remaining group counts as more elements without checking its size, so next expects
        // each group it opens to hold at least one value.
        return this.current.hasNext() || this.groups.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.current.hasNext()) {
            this.current = ((ValueGroup) this.groups.next()).valueIterator();
        }
        return this.current.next();
    }
}
