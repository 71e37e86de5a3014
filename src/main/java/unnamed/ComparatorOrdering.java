/*
 * Adapts a plain Comparator to the BaseOrdering type, taking comparison, equality, hash code and
 * string form from the wrapped comparator, so two orderings over equal comparators are equal and
 * hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorOrdering extends BaseOrdering
        implements Serializable {

    public final Comparator comparator;
    private static final long serialVersionUID = 0L;

    public ComparatorOrdering(Comparator comparator) {
        super(0);
        // getClass() is called only so that a null comparator throws NullPointerException here,
        // before it is stored.
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public int compare(Object a, Object b) {
        return comparator.compare(a, b);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this)
            return true;
        if (object instanceof ComparatorOrdering) {
            ComparatorOrdering that = (ComparatorOrdering) object;
            return comparator.equals(that.comparator);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return comparator.hashCode();
    }

    @Override
    public String toString() {
        return comparator.toString();
    }
}
