/*
 * Any text already in the builder stays in front of the result, and the builder keeps the whole
 * text afterwards.
 */
package unnamed;

/**
 * String joining helpers.
 */
public final class ToStringUtils {

    /** Appends base and path to the builder and returns the whole text. */
    public static String concatUrl(StringBuilder builder, String base, String path) {
        builder.append(base);
        builder.append(path);
        return builder.toString();
    }
}
