/*
 * Waits for an array of deferred values by attaching one AwaitAllNode completion handler per job
 * to a single cancellable continuation. The not-completed counter starts at the number of jobs and
 * is open to atomic updates through notCompletedCountUpdater. After registration, all nodes share
 * one disposer, which removes every handler once the continuation is cancelled or has already
 * finished.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspends until all of the given jobs have completed, with one completion node per job.
 */
class AwaitAll(@JvmField val jobs: Array<DeferredValue>) {
    @Volatile
    private var `notCompletedCount$volatile`: Int = jobs.size

    suspend fun awaitAll(): Any? = suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = CancellableCont(1, ContinuationUtils.intercepted(uCont))
        cont.initCancellability()
        val nodes = Array(jobs.size) { index ->
            val job: EffectJob = jobs[index]
            // Each job is started before its handler is attached.
            job.start()
            val node = AwaitAllNode(this, cont)
            node.handle = JobHelpers.invokeOnCompletion(job, true, node)
            node
        }
        val disposer = DisposeHandlersOnCancel(nodes)
        for (node in nodes) {
            // The disposer is stored in every node with a volatile write, so handlers that run on
            // other threads can see it.
            UnsafeAccess.unsafe.putObjectVolatile(node, AwaitAllNode.disposerOffset, disposer)
        }
        if (cont.currentState() !is NotCompletedState) {
            // The continuation is already done, so the handlers are no longer needed
            disposer.disposeAll()
        } else {
            cont.invokeOnCancellation(disposer)
        }
        cont.getResult()
    }

    companion object {
        /**
         * The updater finds the field by its name string, which must match the property's JVM name
         * exactly.
         */
        @JvmField
        val notCompletedCountUpdater: AtomicIntegerFieldUpdater<AwaitAll> =
            AtomicIntegerFieldUpdater.newUpdater(AwaitAll::class.java, "notCompletedCount\$volatile")
    }
}
