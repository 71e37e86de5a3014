/*
 * Read-only indexed view over an array that is stored without copying, so later writes to that
 * array show through. EMPTY wraps a zero-length array.
 */
package unnamed;

public final class ImmutableArrayList extends AbstractIndexedCollection {
    public final Object[] elements;
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);

    @Override
    public Object getElement(int index) {
        return this.elements[index];
    }

    public ImmutableArrayList(Object[] elements) {
        super(elements.length, 0);
        this.elements = elements;
    }
}
