package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Two keys are equal exactly when they wrap the same ThreadLocal instance.
 */
data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<CoroutineContext.Element>
