/*
 * fail always throws, so a call to it never returns normally.
 */
package unnamed;

/**
 * The view bindings' error for a required view that is missing: a NullPointerException with the
 * message.
 */
public final class BindingChecks {
    /**
     * No instances; only the static method is meant to be called.
     */
    private BindingChecks() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
