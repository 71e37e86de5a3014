/*
 * Wraps an int bitmask with equality that compares only the bits, so two subclasses with the same
 * `flags` are equal. `toString` lists which of four known flag sets are wholly contained in this
 * mask, joined by "|".
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class FlagSet2 {

    public static final FlagSet2Companion EMPTY = new FlagSet2Companion();
    public final int flags;

    public FlagSet2(int flags) {
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FlagSet2) {
            FlagSet2 flagSet2 = (FlagSet2) obj;
            return flagSet2.flags == flags;
        }
        return false;
    }

    @Override
    public String toString() {
        Iterable containedFlags = CollectionUtils.asList(
                new FlagSet2[]{KnownFlags.FIRST, KnownFlags.SECOND, KnownFlags.THIRD, KnownFlags.FOURTH});

        // Keep every known flag whose bits are all set here
        ArrayList matched = new ArrayList();
        for (Object element : containedFlags) {
            FlagSet2 it = (FlagSet2) element;
            // A known set matches only when all of its bits are present. For example, flags 0b0110
            // contains 0b0010 but not 0b0011, because 0b0110 & 0b0011 is 0b0010. A known set with
            // no bits would always match.
            if ((flags & it.flags) == it.flags) {
                matched.add(element);
            }
        }
        // A limit of -1 means no truncation, so every match is listed. An empty match list gives
        // an empty string.
        return CollectionsKt.joinToString(matched, "|", "", "", -1, "...", null);
    }
}
