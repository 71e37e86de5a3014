/*
 * Chains two comparators. The primary decides the order, and the secondary is asked only when the
 * primary reports a tie, so items equal under the primary are ordered by the secondary.
 */
package unnamed;

import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel$updateAds$$inlined$thenBy$1;

import java.util.Comparator;

public final class ComposedComparator implements Comparator {
    public final AOBaseListViewModel$updateAds$$inlined$thenBy$1 primary;
    public final Comparator secondary;

    public ComposedComparator(AOBaseListViewModel$updateAds$$inlined$thenBy$1 primary, Comparator secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare = this.primary.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        return this.secondary.compare(obj, obj2);
    }
}
