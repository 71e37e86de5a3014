/*
 * A read-only view that shows another ImmutableList in reverse order without copying it, mapping
 * index i to size - 1 - i. Searches, sublists and reverse all translate their positions to the
 * forward list.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedImmutableList extends ImmutableList {
    public final transient ImmutableList forwardList;

    public ReversedImmutableList(ImmutableList immutableList) {
        this.forwardList = immutableList;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.forwardList.contains(obj);
    }

    @Override
    public final Object get(int index) {
        ImmutableList immutableList = this.forwardList;
        // Checks against the forward size before mapping, so index 1 in a list of 5 reads forward
        // index 3.
        Checks2.checkElementIndex(index, immutableList.size());
        return immutableList.get((immutableList.size() - 1) - index);
    }

    @Override
    public final int indexOf(Object obj) {
        ImmutableList immutableList = this.forwardList;
        // The last forward match is the first reversed match: in [a, b, a], forward last index 2
        // becomes 0.
        int lastIndex = immutableList.lastIndexOf(obj);
        if (lastIndex >= 0) {
            return (immutableList.size() - 1) - lastIndex;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final boolean isPartialView() {
        return this.forwardList.isPartialView();
    }

    @Override
    public final int lastIndexOf(Object obj) {
        ImmutableList immutableList = this.forwardList;
        // The first forward match becomes the last reversed one.
        int firstIndex = immutableList.indexOf(obj);
        if (firstIndex >= 0) {
            return (immutableList.size() - 1) - firstIndex;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.forwardList.size();
    }

    @Override
    public final ImmutableList reverse() {
        // Reversing twice returns the original list object instead of wrapping it again.
        return this.forwardList;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        ImmutableList immutableList = this.forwardList;
        Checks2.checkFromToIndex(fromIndex, toIndex, immutableList.size());
        // Reversed range [from, to) is forward [size - to, size - from): with size 5, 1 to 3
        // becomes forward 2 to 4, reversed again.
        return immutableList.subList(immutableList.size() - toIndex, immutableList.size() - fromIndex).reverse();
    }
}
