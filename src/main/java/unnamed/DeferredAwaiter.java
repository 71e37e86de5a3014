/*
 * await passes the continuation to the inherited awaitValue and returns its result unchanged,
 * which may be the suspension marker, and the constructor hands its context and crash flag to
 * BaseCoroutine.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class DeferredAwaiter extends BaseCoroutine implements DeferredResult {
    @Override
    public final Object await(Continuation continuation) {
        Object result = awaitValue(continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public DeferredAwaiter(CoroutineContext context, boolean crashOnException) {
        super(context, crashOnException);
    }
}
