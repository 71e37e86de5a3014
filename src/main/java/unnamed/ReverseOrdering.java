/*
 * Inverts another Ordering by swapping the arguments of compare. Reversing it returns the wrapped
 * ordering itself. Equality, hash and text all derive from that wrapped ordering.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseOrdering extends Ordering implements Serializable {

    public final Ordering forward;

    public ReverseOrdering(Ordering forward) {
        super(0);
        this.forward = forward;
    }

    @Override
    public final int compare(Object left, Object right) {
        return this.forward.compare(right, left);
    }

    @Override
    public final Ordering reverse() {
        return this.forward;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || other instanceof ReverseOrdering && this.forward.equals(((ReverseOrdering)other).forward);
    }

    @Override
    public final int hashCode() {
        // Negates the forward hash, so a forward hash of 7 gives -7.
        return -this.forward.hashCode();
    }

    @Override
    public final String toString() {
        // Produces the forward text with ".reverse()" appended.
        return this.forward.toString().concat(".reverse()");
    }
}
