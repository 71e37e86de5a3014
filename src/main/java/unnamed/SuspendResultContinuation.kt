/*
 * Continuation through which SuspendTask.execute resumes. Each resumption stores the result, sets
 * the sign bit of label and calls execute again, passing 0, null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

 class SuspendResultContinuation(
   val outer: SuspendTask,
   continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedInt = 0

    var owner: TaskOwner? = null

   var result: Result<Any?> = Result.success(null)

    var label = 0

   override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
          this@SuspendResultContinuation.label = this@SuspendResultContinuation.label or Int.MIN_VALUE
          return outer.execute(0, null, this)
    }
}
