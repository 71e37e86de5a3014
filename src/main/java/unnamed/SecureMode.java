/*
 * Lists three secure-mode choices and exposes them as a Kotlin EnumEntries list, built once from
 * values() when the class initializes.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SecureMode {
    Inherit,
    SecureOn,
    SecureOff;
    
    private static final EnumEntries ENTRIES;
    
    static {
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
    
    
    @NotNull
    public static EnumEntries<SecureMode> getEntries() {
        return ENTRIES;
    }
}
