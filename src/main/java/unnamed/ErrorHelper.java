/*
 * Each method throws at once and never returns normally, so a call ends the caller's branch. fail,
 * throwNullPointer and throwNpe behave the same, as do the two IllegalArgumentException methods;
 * abort throws with no message.
 */
package unnamed;

/**
 * Shared throw helpers: a required view or value that is missing ends in a NullPointerException,
 * a bad argument in an IllegalArgumentException, each with the message; abort ends a path that
 * must not be reached.
 */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNpe(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgumentException(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void abort() {
        throw new IllegalStateException();
    }
}
