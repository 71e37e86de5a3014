/*
 * Picks children of a parent by comparing each child's start and end with the parent's start and
 * end. Positions come from a BoundsCallback, and the comparison is done by one reused
 * BoundsCriteria whose flags choose which relations must hold. Both lookups overwrite the shared
 * criteria before every match, so two calls running at once on one instance would corrupt each
 * other's checks.
 */
package unnamed;

import android.view.View;

/**
 * Finds child views by how their bounds lie within the parent's bounds.
 */
public final class ChildViewFinder {
    public final BoundsCallback layoutHelper;

    public ChildViewFinder(BoundsCallback layoutHelper) {
        this.layoutHelper = layoutHelper;

        this.criteria = new BoundsCriteria();
        criteria.flags = 0;
    }

    /**
     * Scratch state shared by both lookups. Its four bounds and its flags are rewritten before
     * every matches() call, so nothing carries over between calls.
     */
    public final BoundsCriteria criteria;

    /**
     * Walks the children from {@code fromIndex} towards {@code toIndex} and returns the first one
     * matching {@code preferredFlags}; otherwise the last one matching {@code acceptableFlags}.
     * A flag value of 0 disables that check.
     */
    public final View findChildMatchingFlags(
            int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        // Parent bounds are read once per call, before the loop, and reused for every child.
        int start = layoutHelper.getParentStart();
        int end = layoutHelper.getParentEnd();

        // The step is +1 when walking forward and -1 when walking backward, and toIndex is
        // exclusive. For example, fromIndex 4 and toIndex 0 visit 4, 3, 2 and 1. Equal indexes
        // skip the loop and return null.
        final int inBetweenSize = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;
        for (int i = fromIndex; i != toIndex; i += inBetweenSize) {
            final View child = layoutHelper.getChildAt(i);
            int childStart = layoutHelper.getChildStart(child);
            int childEnd = layoutHelper.getChildEnd(child);
            criteria.parentStart = start;
            criteria.parentEnd = end;
            criteria.childStart = childStart;
            criteria.childEnd = childEnd;
            // A preferred match ends the search at once, so the acceptable check is skipped for
            // that child.
            if (preferredFlags != 0) {
                criteria.flags = preferredFlags;
                if (criteria.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                criteria.flags = acceptableFlags;
                if (criteria.matches()) {
                    // This is overwritten on each acceptable hit, so the last acceptable child in
                    // walking order is the one returned.
                    acceptableMatch = child;
                }
            }
        }
        return acceptableMatch;
    }

    public final boolean isFullyVisible(View child) {
        int start = layoutHelper.getParentStart();
        int end = layoutHelper.getParentEnd();

        int childStart = layoutHelper.getChildStart(child);
        int childEnd = layoutHelper.getChildEnd(child);
        criteria.parentStart = start;
        criteria.parentEnd = end;
        criteria.childStart = childStart;
        criteria.childEnd = childEnd;
        // This fixed flag combination goes to matches() unchanged. What it tests is decided inside
        // BoundsCriteria.
        criteria.flags = 24579;
        return criteria.matches();
    }
}
