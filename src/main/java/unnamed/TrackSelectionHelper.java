/*
 * An immutable snapshot of track groups with value equality, plus a query for whether any flagged
 * track of a given type exists.
 */
package unnamed;

public final class TrackSelectionHelper {
    public static final TrackSelectionHelper EMPTY;
    public final ImmutableList2 trackGroups;

    static {
        WrappedList wrappedList = ImmutableList2.EMPTY;
        EMPTY = new TrackSelectionHelper(ImmutableListImpl.EMPTY);
        String str = Version.VERSION;
    }

    public TrackSelectionHelper(ImmutableListImpl groups) {
        this.trackGroups = ImmutableList2.copyOf(groups);
    }

    /**
     * Returns true at the first group of type i that has any true flag. An empty list gives false,
     * and so do groups of that type whose flags are all false.
     */
    public final boolean isSupportedFormat(int i) {
        for (int i2 = 0; i2 < this.trackGroups.size(); i2++) {
            GroupState groupState = (GroupState) this.trackGroups.get(i2);
            for (boolean flag : groupState.flags) {
                if (flag && groupState.trackGroup.type == i) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TrackSelectionHelper) && this.trackGroups.equals(((TrackSelectionHelper) obj).trackGroups);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.trackGroups.hashCode();
    }
}
