/*
 * Wraps the Throwable behind a failed future. FAILURE is one shared instance, created when the
 * class loads, carrying a FailureDetail with a fixed message.
 */
package unnamed;

public final class FutureFailure {

    public static final FutureFailure FAILURE;

    public final Throwable cause;
    static {
        Throwable thr = new FailureDetail("Failure occurred while trying to finish a future.", (byte) 2);
        FutureFailure instance = new FutureFailure(thr);
        FAILURE = instance;
    }

    public FutureFailure(Throwable throwable) {
        // getClass makes a null throwable fail with NullPointerException before anything is
        // stored.
        throwable.getClass();
        this.cause = throwable;
    }
}
