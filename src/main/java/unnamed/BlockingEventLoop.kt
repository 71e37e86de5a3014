package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

/**
 * Completion on the owner thread needs no wake-up, because that thread is already running.
 */
class BlockingEventLoop(
    context: CoroutineContext,
    val owner: Thread,
    val parentJob: ParentJobHandle,
) : g2<Any?>(context, true) {
    // Wakes the owner thread when completion happens on a different thread.
    override fun g(state: Any?) {
        if (Thread.currentThread() !== owner) {
            LockSupport.unpark(owner)
        }
    }
}
