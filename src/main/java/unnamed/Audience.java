/*
 * Three-constant enum whose getEntries returns one EnumEntries list, built from values() when the
 * class initializes and shared by every caller.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Audience {
    INTERNAL,
    CLIENT,
    SERVER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Audience> getEntries() {
        return $ENTRIES;
    }
}
