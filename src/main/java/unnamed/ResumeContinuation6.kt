/*
 * Resumes a ResumableTask's run: invokeSuspend stores the incoming result, sets the top bit of
 * label while keeping its lower bits, then calls target.run with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation6(
    val target: ResumableTask,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var spilledTarget: ResumableTask? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.target.run(null, this)
    }
}
