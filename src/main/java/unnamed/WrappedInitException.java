/*
 * Checked exception whose only role is to carry another throwable as cause.
 */
package unnamed;

public final class WrappedInitException extends Exception {
  public WrappedInitException(Throwable cause) {
    super(cause);
  }
}
