/*
 * Copies the key strings of four PreferenceKey constants into static fields when the class loads.
 * The fourth field takes the FIFTH constant's key.
 */
package unnamed;

public abstract class AnalyticsKeys {
    public static final String primaryKey;
    public static final String secondaryKey;
    public static final String tertiaryKey;
    public static final String quaternaryKey;

    static {
        KeyDefinition first = PreferenceKey.FIRST;
        primaryKey = PreferenceKey.FIRST.key;
        secondaryKey = PreferenceKey.SECOND.key;
        tertiaryKey = PreferenceKey.THIRD.key;
        quaternaryKey = PreferenceKey.FIFTH.key;
    }
}
