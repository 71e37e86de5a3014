/*
 * An immutable set holding exactly one element. Membership, hashing and the string form all
 * delegate to that element, so a null element would make those calls throw.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet2 extends ImmutableSetBase {
    public final transient Object element;

    public SingletonImmutableSet2 (Object obj) {
        super((byte) 2);
        this.element = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        // Calls equals on the stored element, so contains(null) returns false for any element
        // whose equals follows the Object contract.
        return this.element.equals(obj);
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        // Writes only index 0 and returns the number of elements written, which callers can use to
        // advance their offset.
        objArr[0] = this.element;
        return 1;
    }

    @Override
    public final int hashCode() {
        // The same value as a set's sum of element hashes when there is a single element.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return ReportHelper.concatThreeStrings("[", this.element.toString(), "]");
    }
}
