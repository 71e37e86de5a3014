/*
 * Runs a decay animation for a fling and returns the velocity that remains. A speed whose
 * magnitude is 1 or less comes back unchanged with no animation. Otherwise an animatable built
 * from the speed decays under owner.decay, and FlingStepBlock handles each step, sharing
 * velocityLeft and settle through Ref holders. The final velocityLeft is returned.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class ReadyAnimationCoroutine(
    val initialValue: Float,
    val owner: AnimationHost,
    val callback: ScrollTarget,
) : suspend (CoroutineScope) -> Float {
    override suspend fun invoke(scope: CoroutineScope): Float {
        val line = initialValue
        // Written as a negation, so NaN is returned as is too; for example 0.6 returns 0.6 at
        // once.
        if (!(abs(line) > 1f)) return line
        val velocityLeft = Ref.FloatRef()
        velocityLeft.element = line
        val settle = Ref.FloatRef()
        val waved = AnimatableFactory.create(line, 28)
        try {
            val decay = owner.decay
            val block = FlingStepBlock(settle, callback, velocityLeft, owner, 1.toByte())
            AnimationRunner.animate(
                waved,
                DecayAnim(decay, VectorConverters.floatConverter, waved.valueState.value, waved.velocityVector),
                Long.MIN_VALUE,
                block
            )
        } catch (e: CancellationException) {
            // a cancelled animation leaves the state's current velocity
            velocityLeft.element = (waved.converter.fromVector.invoke(waved.velocityVector) as Number).toFloat()
        }
        return velocityLeft.element
    }
}
