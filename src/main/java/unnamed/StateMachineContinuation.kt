/*
 * Holds the suspended state of AnimationController.runStateMachine. On resumption, invokeSuspend
 * stores the incoming result, sets the sign bit of stateBits and hands itself back to the owner's
 * state machine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation(
    val owner: AnimationController,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var pendingValue: Any? = null

    var result: Any? = null

    var stateBits: Int = 0

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        val self = this
        self.result = result.value
        // The sign bit marks that the state machine is being resumed.
        self.stateBits = self.stateBits or Int.MIN_VALUE
        return owner.runStateMachine(self)
    }
}
