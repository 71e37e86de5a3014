/*
 * Base checked exception whose fillInStackTrace returns null instead of recording the stack. At
 * class load it keeps a shared empty stack trace array and records whether the
 * surefire.test.class.path system property is set.
 */
package unnamed;

public abstract class StacklessException extends Exception {
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final boolean IS_TEST_ENVIRONMENT;

    static {
        boolean testEnv;
        if (System.getProperty("surefire.test.class.path") == null) {
            testEnv = false;
        } else {
            testEnv = true;
        }
        IS_TEST_ENVIRONMENT = testEnv;

        EMPTY_STACK_TRACE = new StackTraceElement[0];
    }

    @Override
    public final Throwable fillInStackTrace() {
        synchronized (this) {
        }
        return null;
    }
}
