/*
 * Any failure delivered to resumeWith is dropped just like a normal value, so nothing is rethrown
 * or logged. The context carries no dispatcher or job.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

// Continuation with an empty context that ignores its result.
public final class EmptyContinuation implements Continuation {
   public final EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;

   @Override
   public final CoroutineContext getContext() {
      return context;
   }

   @Override
   public final void resumeWith(Object result) {}
}
