/*
 * A continuation for a suspending call on ResultSource2. When resumed, it stores the result, marks
 * label and calls owner.fetchResult again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class SuspendContinuation4(
  @JvmField val owner: ResultSource2,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {

  @JvmField
  var spilledValue: Any? = null
  @JvmField
  var spilledSource: ResultSource2? = null
  @JvmField
  var spilledState: SuspendState? = null
  @JvmField
  var result: Any? = null
  @JvmField
  var label: Int = 0

  override fun invokeSuspend(invoke: Result<Any?>): Any? {
    this.result = invoke.value
    // Sets the sign bit while keeping the other bits; for example, label 1 becomes -2147483647.
    this.label = label or Int.MIN_VALUE
    return owner.fetchResult(null, this)
  }
}
