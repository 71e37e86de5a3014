/*
 * Drives one animation toward a value: it readies the controller and transition for a new target,
 * or returns at once when the value is unchanged and already shown. It then applies the fraction,
 * starts frame work only while the clock is active, and waits for the animation before ending it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimatedValueUpdate<T>(
    private val initialValue: T,
    private val targetValue: T,
    private val animationState: AnimationController,
    private val animatedVectorAnimationState: AnimatedTransition,
    private val fraction: Float
) {

    suspend fun run(coroutineScope: CoroutineScope) {
        if (initialValue != targetValue) {
            animationState.prepareForNewTarget()
        } else {
            animationState.pendingValue = null
            // Already at the requested value: nothing to animate.
            if (animationState.currentState.value == initialValue) {
                return
            }
        }
        if (initialValue != targetValue) {
            animatedVectorAnimationState.updateTarget(initialValue)
            animatedVectorAnimationState.setPlayTime(0L)
            animationState.targetState.value = initialValue
            animatedVectorAnimationState.setFraction(fraction)
        }
        animationState.updateFraction(fraction)
        if (animationState.clock.isActive()) {
            coroutineScope.launch(block = CoroutineTask(animationState, null, 23))
        } else {
            // With no active clock, the frame time is reset to the minimum long instead of
            // launching frame work.
            animationState.lastFrameTime = Long.MIN_VALUE
        }
        animationState.awaitAnimation()
        animationState.endAnimation()
    }
}
