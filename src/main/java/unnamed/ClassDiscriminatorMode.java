/*
 * Three class discriminator modes; getEntries returns one entries list, built from values() once
 * at class load and shared by all callers.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ClassDiscriminatorMode {

    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ClassDiscriminatorMode> getEntries() {
        return $ENTRIES;
    }
}
