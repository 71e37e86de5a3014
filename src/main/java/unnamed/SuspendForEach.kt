/*
 * Hands an empty task list and the receiver list to a TaskCollectorLambda run through
 * ABTaskManager, then awaits each collected suspend function in order. Every task runs even after
 * an earlier failure, and the first throwable is rethrown at the end.
 */
package unnamed

class SuspendForEach {
    
    suspend fun List<Any?>.invokeAllSuspend(wg: ABTaskManager) {
        val tasks = ArrayList<suspend () -> Any?>()
        wg.execute(TaskCollectorLambda(this, tasks, null, 0.toByte()))
        var throwable: Throwable? = null
        tasks.forEach { suspendFunc ->
            try {
                suspendFunc()
            } catch (ex: Throwable) {
                // keep the first failure and attach the later ones to it
                val first = throwable
                if (first == null) {
                    throwable = ex
                } else {
                    first.addSuppressed(ex)
                }
            }
        }
        throwable?.let { throw it }
    }
    
}
