/*
 * A read-only Set view of the elements present in both of two BaseSets. Membership tests ask both
 * sets, and iteration walks an IntersectionIterator over them. size counts on every call by
 * scanning first and probing second, so results follow the sets' current contents. Every mutating
 * method throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class IntersectionSet extends AbstractSet {

    public final BaseSet first;
    public final BaseSet second;

    public IntersectionSet(BaseSet firstSet, BaseSet secondSet) {
        this.first = firstSet;
        this.second = secondSet;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Gives a cheap upper bound, not the exact size. Sizes 4 and 7 give 4 even when the sets share
     * no element.
     */
    public final int intersectionSize() {
        return Math.min(this.first.size(), this.second.size());
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.first.contains(obj) && this.second.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Each element of the collection must be in both sets, which is what containment in the
        // intersection means.
        return this.first.containsAll(collection) && this.second.containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        boolean isIntersection = set instanceof IntersectionSet;
        // For another intersection only an upper bound of its size is known.
        int otherSize;
        if (isIntersection) {
            otherSize = ((IntersectionSet) set).intersectionSize();
        } else {
            otherSize = set.size();
        }
        if (otherSize < 0) {
            return false;
        }
        int minSize;
        // A plain Set reports its exact size, which this view must reach. For another intersection
        // no lower bound is known, so 0 is used.
        if (isIntersection) {
            minSize = 0;
        } else {
            minSize = set.size();
        }
        // If even this view's upper bound is below the other set's size, the two cannot be equal.
        if (intersectionSize() < minSize) {
            return false;
        }
        IntersectionIterator it = new IntersectionIterator(this.first, this.second);
        int count = 0;
        while (it.hasNext()) {
            Object element = it.next();
            // A contains call that rejects the element's type or a null counts as unequal instead
            // of propagating the exception.
            try {
                if (!set.contains(element)) {
                    return false;
                }
            } catch (ClassCastException | NullPointerException e) {
                return false;
            }
            count++;
        }
        // At this point every element of this view is in the other set. Equality then holds if the
        // other set has no more than count elements, and a matching reported size settles it at
        // once.
        if (count != otherSize) {
            if (count < minSize) {
                return false;
            }
            // Walks at most count + 1 elements of the other set: running out first returns true,
            // and reaching count + 1 returns false. For example, three shared elements against
            // another intersection whose bound is 5 but which holds just those three gives true
            // after three steps.
            Iterator it2 = set.iterator();
            int i2 = 0;
            do {
                if (!it2.hasNext()) {
                    return true;
                }
                it2.next();
                i2++;
            } while (i2 <= count);
            return false;
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        // The view is empty exactly when the two sets share no element, which is found without
        // counting.
        return Collections.disjoint(this.second, this.first);
    }

    @Override
    public final Iterator iterator() {
        return new IntersectionIterator(this.first, this.second);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        // Each call costs one probe into second per element of first.
        Iterator it = this.first.iterator();
        int count = 0;
        while (it.hasNext()) {
            if (this.second.contains(it.next())) {
                count++;
            }
        }
        return count;
    }
}
