/*
 * Implements a one-argument function whose body is chosen by kind, with first, second, third and
 * owner holding that variant's captured values, cast back on each call. Kind 0 adds a value to a
 * set, kind 3 installs a PropertyHelper on a state holder, kinds 1 and 4 step animation frames,
 * kind 2 advances a batch of float animations to a play time, and any other kind sets a BooleanRef
 * and runs a BundleAction. Only kinds 0 and 3 return a new object; every other path returns Unit.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Single-argument function whose behaviour is picked by [kind]; the other fields hold the
 * values captured by that variant.
 */
class MultiLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val owner: Any?,
    val kind: Byte,
) : Function1<Any?, Any?> {
    /**
     * Parameters arrive as (first, third, second, owner) but are stored in field order, so in kind
     * 0 third is the element added and second the set passed on.
     */
    constructor(first: MutableSet<Any>, third: Any, second: Set<Any>, owner: MutableStateRef)
        : this(first, second, third, owner, 0)

    /**
     * Builds the kind 2 variant; second keeps the value last read from TimeUtil.frameTime, which
     * kind 2 also divides by.
     */
    constructor(owner: MutableStateRef, first: AnimationBatch<Float>, second: Ref.FloatRef, third: CoroutineHost)
        : this(first, second, third, owner, 2)

    override fun invoke(value: Any?): Any {
        when (kind) {
            0.toByte() -> {
                val set = first as MutableSet<Any?>
                val state = owner as MutableStateRef
                set.add(third)
                return SetHolder(set, third, second as Set<Any>, state)
            }
            1.toByte() -> {
                val current = first as Ref.FloatRef
                val flingDecay = second as FlingDecay
                val lastVelocity = third as Ref.FloatRef
                val animation = value as AnimationFrame<*>
                // The movement is the change since the previous frame: a frame value of 12 after a
                // stored 10 gives 2.
                val velocity = (animation.value.value as Number).toFloat() - current.element
                val velocityFromLastFrame = flingDecay.computeFlingValue(velocity)
                current.element = (animation.value.value as Number).toFloat()
                lastVelocity.element = (animation.spec.converter(animation.time) as Number).toFloat()
                // Stops the animation once the decay result differs from the frame delta by more
                // than 0.5; current and lastVelocity are updated first, so they hold this frame's
                // values even when it stops.
                if (abs(velocity - velocityFromLastFrame) > 0.5f) {
                    animation.running.value = false
                    animation.onFinished()
                }
            }
            2.toByte() -> {
                val targetState = value as Long
                // Play time comes from the owner's state when it holds a value, otherwise from the
                // argument passed to invoke.
                val current = (owner as MutableStateRef).value as StateValue?
                val playTime: Long = if (current != null) {
                    (current.value as Number).toLong()
                } else {
                    targetState
                }
                val animations = first as AnimationBatch<Float>
                val startTime = animations.startTime
                val items = animations.items
                val startFrameTimeNanos = second as Ref.FloatRef
                val scope = third as CoroutineHost

                // Long.MIN_VALUE marks a batch that has not started; a start or a changed frame
                // time restarts the clock at targetState and marks each item dirty so it rebases
                // its own start below.
                if (startTime == Long.MIN_VALUE || startFrameTimeNanos.element != TimeUtil.frameTime(scope.coroutineContext)) {
                    animations.startTime = targetState
                    items.forEach { item: AnimationItem<Float> -> item.dirty = true }
                    startFrameTimeNanos.element = (TimeUtil.frameTime(scope.coroutineContext))
                }

                // With a recorded value of 0 no play time is computed; every item snaps to its
                // initial value and stays dirty.
                if (startFrameTimeNanos.element == 0f) {
                    items.forEach { item: AnimationItem<Float> ->
                        item.state.value = item.spec.initial
                        item.dirty = true
                    }
                } else {
                    val durationScale = startFrameTimeNanos.element
                    // For example, playTime 1000, batch start 400 and scale 2 give a scaled play
                    // time of 300.
                    val playTimeNanos = ((playTime - animations.startTime) / durationScale).toLong()
                    var allFinished = true

                    items.forEach { item: AnimationItem<Float> ->
                        var finished = item.done
                        if (!item.done) {
                            item.holder.finishedState.value = false
                            // A dirty item restarts at the current scaled time, so its own play
                            // time begins at 0.
                            if (item.dirty) {
                                item.startTime = playTimeNanos
                                item.dirty = false
                            }
                            val itemPlayTime = playTimeNanos - item.startTime
                            val stateValue = item.spec.valueAt(itemPlayTime)
                            item.state.value = stateValue
                            finished = item.spec.isFinished(itemPlayTime)
                            item.done = finished
                        }
                        allFinished = allFinished and finished
                    }
                    // finished ends up true while at least one item is still running and false
                    // once all are done.
                    animations.finished.value = !allFinished
                }
            }
            3.toByte() -> {
                val property = first as StateHolder<Any>
                val key = second as ComposeLambdaCache
                val store = third as ActionRef
                val ref = owner as ConfigRef

                property.helper = PropertyHelper(key, store, ref)
                return ResultWrapper(property, 2)
            }
            4.toByte() -> {
                val offset = first as Ref.FloatRef
                val consumer = second as DistanceConsumer
                val consumerScope = third as ConsumerScope
                val shouldStop = owner as (Float) -> Boolean
                val animation = value as AnimationFrame<*>
                val current = animation.value
                val lastVelocity = animation.onFinished
                val animationRunning = animation.running

                val velocity = (current.value as Number).toFloat() - offset.element
                // Only movement that is not negligible is offered to the consumer; any remainder
                // it leaves that is not negligible stops the animation and returns early without
                // advancing offset.
                if (!CoroutineRunner.isNegligible(velocity)) {
                    val delta = (velocity - consumer.distance(consumerScope, velocity))
                    if (!CoroutineRunner.isNegligible(delta)) {
                        animationRunning.value = false
                        lastVelocity()
                        return Unit
                    }
                    offset.element += velocity
                }
                if (shouldStop.invoke(offset.element)) {
                    animationRunning.value = false
                    lastVelocity()
                }
            }
            else -> {
                (first as Ref.BooleanRef).element = true
                val content = second as BundleAction
                val args = third as BaseStyledView
                content.invoke(
                    args,
                    owner as Bundle,
                    value as NavController2,
                    emptyList()
                )
            }
        }
        return Unit
    }
}
