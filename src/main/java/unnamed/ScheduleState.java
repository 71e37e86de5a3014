/*
 * Four scheduling states; getEntries returns a Kotlin EnumEntries list built once from values(),
 * instead of copying the array on every call.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScheduleState
{
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ScheduleState> getEntries()
    {
        return $ENTRIES;
    }
}
