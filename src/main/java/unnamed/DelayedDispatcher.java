/*
 * Contract for dispatchers that resume a continuation at a given time, with delayed Runnable
 * scheduling optional.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface DelayedDispatcher {
    /**
     * Implementations that do not override this hand the task to DefaultDelayProvider.INSTANCE and
     * return its Disposable.
     */
    default Disposable scheduleDelayed(long delayMillis, Runnable runnable, CoroutineContext context) {
        return DefaultDelayProvider.INSTANCE.scheduleDelayed(delayMillis, runnable, context);
    }

    void scheduleResume(long time, ResumableContinuation continuation);
}
