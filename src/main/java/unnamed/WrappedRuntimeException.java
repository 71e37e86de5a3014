/*
 * Unchecked exception that keeps a message together with the Throwable that caused it.
 */
package unnamed;

public final class WrappedRuntimeException
    extends RuntimeException {

    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

}
