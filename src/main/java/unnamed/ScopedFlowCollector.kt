/*
 * Keeps only the latest value in work: each emit cancels the job launched for the previous value,
 * waits for it to end, then launches a new one in scope for the new value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ScopedFlowCollector(
    val launchedJob: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val flow: TransformLatestFlow,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        launchedJob.element?.also { job ->
            job.cancel(ScopedFlowCancelledException("Child of the scoped flow was cancelled"))
            // Joining ensures the old block has finished before the next starts, so two never
            // overlap.
            job.join()
        }
        launchedJob.element = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = CoroutineStateLambda(flow, downstream, value, null, 6)
        )
    }
}
