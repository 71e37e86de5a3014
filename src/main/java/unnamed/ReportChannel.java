/*
 * Enum of three reporting channels whose entry list is built once from values() and returned by
 * getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReportChannel {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReportChannel> getEntries() {
        return $ENTRIES;
    }
}
