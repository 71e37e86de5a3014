/*
 * Runs one animation for a ViewModelStateHolder as a suspending call. It seeds the holder's
 * velocity, target value and running flag, then snapshots the holder's state as the start. It
 * animates through TimeUtil.animate with a MultiCaseLambda callback and reports how the run ended.
 * endAnimation is called both on a normal end and on cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class ValueTransitionLambda(
    private val owner: ViewModelStateHolder,
    private val flow: Any?,
    private val animation: TransitionAnimation,
    private val duration: Long,
) {
    public suspend fun run(): MotionResult {
        val startState: MotionState
        val boundReached: Ref.BooleanRef
        try {
            owner.internalState.velocityVector = owner.typeConverter.convertToVector.invoke(flow) as MotionVector
            (owner.targetValueState as ObservableState).value = animation.targetValue
            (owner.runningState as ObservableState).value = true
            val state = owner.internalState
            startState = MotionState(
                state.converter,
                (state.valueState as ObservableState).value,
                BaseRegexOp.duplicate(state.velocityVector),
                state.lastFrameTimeNanos,
                Long.MIN_VALUE,
                state.isRunning,
            )
            // boundReached is shared with the callback; when it is set, the result reports
            // BoundReached instead of Finished.
            boundReached = Ref.BooleanRef()
            val animate = MultiCaseLambda(owner, startState, boundReached, 2.toByte())
            TimeUtil.animate(startState, animation, duration, animate)
        } catch (e: CancellationException) {
            owner.endAnimation()
            throw e
        }
        try {
            val endReason = if (boundReached.element) MotionEndReason.BoundReached else MotionEndReason.Finished
            owner.endAnimation()
            return MotionResult(startState, endReason)
        } catch (e: CancellationException) {
            owner.endAnimation()
            throw e
        }
    }
}
