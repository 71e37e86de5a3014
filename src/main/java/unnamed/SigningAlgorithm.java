/*
 * Enum of signing algorithms, each carrying the name string that is used when signing.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SigningAlgorithm {
    /**
     * The signing name is the standard algorithm identifier for version-4 request signing.
     */
    SIGV4("AWS4-HMAC-SHA256"),
    SIGV4_ASYMMETRIC("");

    /**
     * Built once from values(), so getEntries returns the same shared list of both constants on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String signingName;

    SigningAlgorithm(String str) {
        this.signingName = str;
    }

    @NotNull
    public static EnumEntries<SigningAlgorithm> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getSigningName() {
        return this.signingName;
    }
}
