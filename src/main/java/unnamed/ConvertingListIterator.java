/*
 * Walks a backing ListIterator and hands out the value field of each WrappedValue it meets.
 * Position queries pass through unchanged, while adding and replacing elements are refused.
 */
package unnamed;

import java.util.ListIterator;

public final class ConvertingListIterator
    extends AbstractListIteratorWrapper
    implements ListIterator {

    public final TransformingList owner;

    public ConvertingListIterator(TransformingList owner, ListIterator deleg) {
        super(deleg, (byte) 0);

        this.owner = owner;
    }

    /**
     * Every element of the backing iterator must be a WrappedValue, or this cast throws
     * ClassCastException; previous relies on the same cast.
     */
    @Override
    public final Object unwrapElement(Object element) {
        return ((WrappedValue) element).value;
    }

    /**
     * Throws on every call, so nothing can be inserted through this iterator; set below does the
     * same for replacement.
     */
    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) backing).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) backing).nextIndex();
    }

    @Override
    public final Object previous() {
        return unwrapElement(((ListIterator) backing).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) backing).previousIndex();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
