/*
 * Static-only holder: the private constructor blocks instances. None of the four methods returns
 * normally, so code after a call to one of them on the same path is never reached.
 */
package unnamed;

/**
 * The null-check failures the code reports by one helper under several names (a missing view of a
 * binding, a missing value): each throws a NullPointerException carrying the message.
 */
public final class Preconditions3 {
    private Preconditions3() {
    }

    public static void checkRequired(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void reportError(String message) {
        throw new NullPointerException(message);
    }
}
