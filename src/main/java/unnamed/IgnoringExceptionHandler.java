/*
 * Coroutine context element, stored under the key given to its constructor, that receives uncaught
 * exceptions and drops them without logging or rethrowing them.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class IgnoringExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandlerElement {
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
    }

    public IgnoringExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
