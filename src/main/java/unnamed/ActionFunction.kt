/*
 * Implements one Function1 whose behaviour is picked by a byte code fixed at construction, so a
 * single class can stand in for many small lambdas. invoke casts the argument to the type its code
 * expects, then converts it, answers a question about it, mutates it, or ignores it and returns
 * Unit. Some codes return a new ActionFunction or ScopeFunction carrying another code. Code 29 and
 * any unlisted value fall to the final branch.
 */
package unnamed

import android.content.res.Resources
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

class ActionFunction(val type: Byte) : Function1<Any?, Any?> {

    // The captured value is not kept; only the type selects the behaviour.
    constructor(captured: Any?, type: Byte) : this(type)

    /**
     * An argument of the wrong type fails its cast with ClassCastException rather than returning
     * null. Codes 2 and 3 build an InterfaceSerializer for an interface class that has no
     * serializer. Code 3 also wraps the result as nullable. A non-interface class with no
     * serializer yields null for both codes.
     */
    override fun invoke(input: Any?): Any? = when (type) {
        (0).toByte() -> ScrollState((input as Int))
        (1).toByte() -> (input == null)
        (2).toByte() -> (input as KClass<*>).let { ListUtils.serializerOrNull(it) ?: if (it.java.isInterface) InterfaceSerializer(it) else null }
        (3).toByte() -> (input as KClass<*>).let { kl -> (ListUtils.serializerOrNull(kl) ?: if (kl.java.isInterface) InterfaceSerializer(kl) else null)?.let { SerializerWrappers.nullable(it) } }
        (4).toByte() -> ServiceProvider.h((input as ServicesRegistry))
        (5).toByte() -> Unit
        (6).toByte() -> Unit
        (7).toByte() -> ScopeFunction((input as ScopeHolder).scope, 12)
        (8).toByte() -> ActionFunction((input as NodeHolder).node, 9)
        (9).toByte() -> Unit
        (10).toByte() -> { (input as SemanticsReceiver).set(VisibilityKeys.booleanKey, true); Unit }
        (11).toByte() -> { (input as SemanticsReceiver).set(VisibilityKeys.booleanKey, true); Unit }
        (12).toByte() -> Unit
        (13).toByte() -> ((((input as Resources).configuration.uiMode and 48) == 32))
        (14).toByte() -> Unit
        (15).toByte() -> Unit
        (16).toByte() -> Unit
        (17).toByte() -> Unit
        (18).toByte() -> (input as AnnotatedRange).let { range ->
            // A link with any style set gets an extra range carrying its base style.
            val item = range.item
            if (item is LinkAnnotationBase) {
                val styles = item.styles()
                if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                    // When only the focused, hovered or pressed style is set, style is null and a
                    // default TextSpanStyle is used, so the extra range is still added.
                    val style = (range.item as LinkAnnotationBase).styles()?.style ?: TextSpanStyle()
                    return@let CollectionUtils.listOf(range, AnnotatedRange(range.start, range.end, style))
                }
            }
            // Non-links and links with no style set come back as a one-element list, so this
            // branch returns a list on every path.
            CollectionUtils.listOf(range)
        }
        (19).toByte() -> { (input as SemanticsReceiver).set(VisibilityKeys.markerKey, Unit); Unit }
        (20).toByte() -> (input as AnimationController).let { controller ->
            val previousDuration = controller.duration
            // Duration is read on both sides of this call so that a change made while observing is
            // detected; with no observer the call is skipped.
            controller.observer?.observe(controller, ObserverKeys.durationKey, controller.durationSource)
            val newDuration = controller.duration
            if (previousDuration != newDuration) {
                val animation = controller.activeAnimation
                if (animation != null) {
                    // An animation already past the new duration is reset instead of being
                    // shortened.
                    if (animation.elapsed > newDuration) {
                        controller.resetAnimation()
                    } else {
                        animation.duration = newDuration
                        if (animation.target == null) {
                            // Without a target, the remaining time is rescaled from the progress
                            // at 0: progress 0.25 with duration 400 gives round(0.75 × 400) = 300.
                            animation.remaining = FloatToInt.round((1.0 - animation.progress.valueAt(0)) * controller.duration)
                        }
                    }
                } else if (newDuration != 0L) {
                    // With no running animation, a change to a non-zero duration starts one; a
                    // change to 0 starts nothing.
                    controller.startAnimation()
                }
            }
            Unit
        }
        (21).toByte() -> (input as KTypeProjection).let { projection ->
            // Star projections have no variance.
            val variance = projection.variance
            if (variance == null) "*" else {
                // A TypeReference is rendered with asString(true); any other type falls back to
                // toString.
                val typeName = (projection.type as? TypeReference)?.asString(true) ?: projection.type.toString()
                when (variance) {
                    KVariance.INVARIANT -> typeName
                    KVariance.IN -> "in $typeName"
                    KVariance.OUT -> "out $typeName"
                }
            }
        }
        (22).toByte() -> (input as Pair<*, *>).let { val name = it.first as String; val value = it.second; if (value != null) "$name=$value" else name }
        (23).toByte() -> UniversalRequestDataStoreProvider.b((input as DataStoreError))
        (24).toByte() -> (input as OwnerRunnable).let { runnable -> runnable.put(ClockSource.ownerKey, NameEntry((runnable.owner as NamedOwner).name, null)); Unit }
        (25).toByte() -> FloatVector(((input as Float)))
        (26).toByte() -> FloatVector((input as Int).toFloat())
        (27).toByte() -> (input as FloatVector).let { it.value.toInt() }
        (28).toByte() -> FloatVector((input as DimensionUtils).value)
        else -> DimensionUtils((input as FloatVector).value)
    }
}
