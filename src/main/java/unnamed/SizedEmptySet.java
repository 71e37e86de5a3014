/*
 * Is a ComparatorChain that only carries a fixed size. Every chaining call (sorted, range, bounds,
 * openEnds and closeEnds) ignores its arguments and returns this same instance. As a result,
 * getSize always reports the size given to the constructor, however many calls are chained.
 */
package unnamed;

import java.util.Comparator;

public final class SizedEmptySet extends ComparatorChain {
    public final int size;

    @Override
    public final ComparatorChain sorted(Object x, Object y, Comparator comparator) {
        return this;
    }

    @Override
    public final ComparatorChain range(int i, int i2) {
        return this;
    }

    @Override
    public final ComparatorChain bounds(ComparableRange range, ComparableRange range2) {
        return this;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    public SizedEmptySet(int size) {
        this.size = size;
    }

    @Override
    public final ComparatorChain openEnds(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final ComparatorChain closeEnds(boolean z, boolean z2) {
        return this;
    }
}
