/*
 * raise, fail and report all throw the same NullPointerException with the given message and never
 * return normally, so callers may use whichever name they hold.
 */
package unnamed;

/**
 * The view bindings' error for a required view that is missing: a NullPointerException with the
 * message.
 */
public final class BindingErrors {
    private BindingErrors() {
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }
}
