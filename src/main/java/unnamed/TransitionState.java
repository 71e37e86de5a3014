/*
 * Three states of a transition, in the order PreEnter, Visible, PostExit; getEntries returns one
 * list built at class load.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TransitionState {
    PreEnter,
    Visible,
    PostExit;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TransitionState> getEntries() {
        return ENTRIES;
    }
}
