/*
 * Comparator whose constructors both pass 0 to the superclass; the int argument is ignored.
 */
package unnamed;

public class DefaultNullSafeComparator extends NullSafeComparator {
    public DefaultNullSafeComparator() {
        super(0);
    }

    public DefaultNullSafeComparator(int i) {
        super(0);
    }
}
