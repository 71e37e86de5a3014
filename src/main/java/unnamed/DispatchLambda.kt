/*
 * One function class that picks among three behaviours by opcode and casts the five captured
 * arguments for each case. 0 builds a SetTrackingEntry. 1 feeds the latest pointer sample into
 * velocity tracking and updates shared refs. Any other opcode performs a navigation action with
 * the part of a list that leads up to the given entry.
 */
package unnamed

import android.os.Bundle

import kotlin.jvm.internal.Ref

class DispatchLambda(val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?, val arg5: Any?, val opcode: Byte) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (opcode.toInt()) {
            0 -> SetTrackingEntry(
                arg1,
                arg2 as Set<*>,
                arg3 as Set<*>,
                arg4 as MutableStateRef,
                arg5 as MutableStateRef,
            )
            1 -> {
                val composable = arg1 as DragTracker
                val animationState = arg2 as Ref.ObjectRef<PointerSample>
                val previousTime = arg3 as Ref.FloatRef
                val animation = arg4 as AxisMapper
                val isFinished = arg5 as Ref.BooleanRef

                val frameTime = p1 as Float

                // With no sample the result is false, otherwise true.
                val sample = DragTracker.latestSample(composable.pointerState)
                if (sample != null) {
                    val tracker = composable.velocityTracker
                    val time = sample.uptime
                    val position = sample.position
                    // The position packs x in the high 32 bits and y in the low 32 bits.
                    (tracker.x as AxisVelocitySampler).addSample(time, Float.fromBits((position shr 32).toInt()))
                    (tracker.y as AxisVelocitySampler).addSample(time, Float.fromBits((position and 0xffffffffL).toInt()))
                    // The merged sample replaces the accumulated pointer state, and its position
                    // is mapped to one axis value.
                    val merged = animationState.element.merge(sample)
                    animationState.element = merged
                    previousTime.element = animation.applyDirection(animation.axisComponent(merged.position))
                    // True whenever the mapped value differs from frameTime by more than the
                    // approximate-zero tolerance.
                    isFinished.element = !SerializationKind.isApproxZero(previousTime.element - frameTime)
                    true
                } else {
                    false
                }
            }
            else -> {
                val avoid = arg1 as Ref.BooleanRef
                val ordered = arg2 as ArrayList<NavigationEntry>
                val pos = arg3 as Ref.IntRef
                val action = arg4 as BundleAction
                val bundle = arg5 as Bundle
                val name = p1 as NavigationEntry
                // Set to true on every call in this case.
                avoid.element = true
                // Takes entries from pos up to and including the entry. For example, pos 1 and
                // index 3 give entries 1 to 3 and move pos to 4. An entry not in the list gives an
                // empty list and leaves pos as it is.
                val nameInd = ordered.indexOf(name)
                val updated = if (nameInd != -1)
                    ordered.subList(pos.element, nameInd + 1).also {
                        pos.element = nameInd + 1
                    }
                else
                    emptyList()
                action.perform(name.target, bundle, name, updated)
                Unit
            }
        }
    }
}
