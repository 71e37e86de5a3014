/*
 * Read-only List view over a StringListBacking. Reads, size and iteration go to the backing, with
 * iterators wrapped in adapters. Mutators throw UnsupportedOperationException, either through
 * AbstractList's defaults or through addAllBytes.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements RawStringList, RandomAccess {

    public final StringListBacking delegate;

    public UnmodifiableStringList(StringListBacking list) {
        this.delegate = list;
    }

    @Override
    public final Object get(int index) {
        // The element is cast to String; getRaw instead reads the backing's raw list directly,
        // without a cast.
        return (String) this.delegate.get(index);
    }

    @Override
    public final Object getRaw(int index) {
        return this.delegate.list.get(index);
    }

    @Override
    public final List getUnderlyingElements() {
        // The wrapper stops callers from modifying the list through this reference, but changes
        // made to the backing still show through.
        return Collections.unmodifiableList(this.delegate.list);
    }

    @Override
    public final RawStringList getUnmodifiableView() {
        // Already unmodifiable, so it serves as its own view.
        return this;
    }

    @Override
    public final Iterator iterator() {
        IteratorAdapter iteratorAdapter = new IteratorAdapter((byte) 2);
        iteratorAdapter.source = this.delegate.iterator();
        return iteratorAdapter;
    }

    @Override
    public final ListIterator listIterator(int index) {
        ListIteratorAdapter listIteratorAdapter = new ListIteratorAdapter((byte) 1);
        listIteratorAdapter.source = this.delegate.listIterator(index);
        return listIteratorAdapter;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final void addAllBytes(ByteSequence values) {
        throw new UnsupportedOperationException();
    }
}
