/*
 * Both methods throw at once and never return; each carries the caller's message unchanged.
 */
package unnamed;

/**
 * Shared throw helpers: a required view that is missing ends in a NullPointerException, a call in
 * the wrong state in an IllegalStateException, each with the message.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
