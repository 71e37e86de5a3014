/*
 * Reverses Orderings.ORIGINAL by swapping the two arguments before delegating, so compare(a, b)
 * returns ORIGINAL.compare(b, a).
 */
package unnamed;

import java.io.Serializable;

/**
 * An ordering which returns the exact opposite order of Orderings.ORIGINAL.
 */
public final class ReverseOrdering2 extends AbstractComparator implements Serializable {
    public ReverseOrdering2() {
        super(0);
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        return Orderings.ORIGINAL.compare(obj2, obj1);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // Every instance wraps the same ORIGINAL ordering, so the result depends only on the type.
        if (object instanceof ReverseOrdering2) {
            return Orderings.ORIGINAL.equals(Orderings.ORIGINAL);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Negating the hash keeps it apart from ORIGINAL's own hash unless that hash is 0.
        return -Orderings.ORIGINAL.hashCode();
    }

    @Override
    public final String toString() {
        return Orderings.ORIGINAL.toString().concat(".reverse()");
    }
}
