/*
 * Holds one shared constant built from four attribute key strings.
 */
package unnamed;

public abstract class FontAttributeKeys {
    public static final ChatRestoreListener KEYS = ChatRestoreListener.of("fFamily", "fName", "fStyle", "ascent");
}
