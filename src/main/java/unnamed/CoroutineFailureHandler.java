/*
 * Disposable that reports whether a failure was handled and exposes its Parent.
 */
package unnamed;

public interface CoroutineFailureHandler extends Disposable {
    boolean handleFailure(Throwable cause);

    Parent getParent();
}
