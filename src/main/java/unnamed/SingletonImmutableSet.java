/*
 * An immutable collection holding exactly one element, from which its size, membership test, hash,
 * iteration and text all come.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet
    extends AbstractImmutableCollection {

    public final transient Object element;

    public SingletonImmutableSet(Object object) {
        this.element = object;
    }

    @Override
    public final boolean contains(Object target) {
        return element.equals(target);
    }

    /**
     * Writes the element into dst[0] and returns 1 as the count written, so dst needs at least one
     * slot.
     */
    @Override
    public final int copyIntoArray(Object[] dst) {
        dst[0] = element;

        return 1;
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }

    /**
     * Builds a one-element list. The loop runs once, for index 0, and if the element is null it
     * reports a message naming that index and returns null instead of a list.
     */
    @Override
    public final ImmutableArrayList createAsList() {
        Object[] elements = new Object[]{ element };

        for (int i = 0; i < 1; i++) {
            IndexedIterator emptyIterator = ImmutableArrayList.EMPTY_ITERATOR;

            if (elements[i] == null) {
                NullReporter.report(NumberText.append(i, "at index "));

                return null;
            }
        }

        return ImmutableArrayList.fromArray(1, elements);
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String left = "[";

        String right = "]";

        return TextConcat.concat(left, element.toString(), right);
    }
}
