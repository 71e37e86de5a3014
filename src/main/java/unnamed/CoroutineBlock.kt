/*
 * Holds suspend routines that each work only on their arguments and share no state. One loads a
 * tab's ads, turns them into visible entities sorted by reward type, and can narrow them by tag
 * slug. One runs an interceptor request and passes the raw result through a suspend mapper. One
 * drives an AnimationController toward a target state, seeding its animation data from the current
 * fraction. The last two push values to a FlowCollector: a source value re-emitted on each
 * differing change, and the Long from a lumberjack track call.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.TagData
import co.vellezo.offerwall.core.data.dto.rewardTypeData
import co.vellezo.offerwall.lumberjack.AOLumberjack
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong

// Suspend bodies for ad loading, request mapping, animation, observed-value flows and event tracking.
object CoroutineBlock {

    // Loads the ads of a tab; with tag slugs given, keeps only the ads matching those tags.
    suspend fun fetchAndMatchTags(
        impl: AdsRepositoryImpl,
        tabSlug: String,
        tagSlugs: List<String>?,
    ): Any? {
        val adsData = impl.fetchAds(tabSlug)
        val rewardType = adsData.rewardTypes.rewardTypeData
        val seqAds = adsData.ads
            .asSequence()
            .map { it.toEntity(rewardType) }
            .filter { it.isVisible }
            .sortedWith(compareBy { it.rewardType })
        // A null tagSlugs returns every visible ad. An empty list takes the tag path instead and
        // returns no ads, because the id set stays empty.
        if (tagSlugs == null) {
            return seqAds.toList()
        }

        val tagEntities = impl.tagsRepository.getTags()
        val tagsFromApi = adsData.tabs.flatMap { tab -> tab.tags.map(TagData::toEntity) }
        // The set drops entities that appear in both the repository and the API. If a slug still
        // maps to two ids, associate keeps the later one.
        val merged = (tagEntities + tagsFromApi).toSet()
        val idBySlug = merged.associate { it.slug to it.id }
        // Unknown slugs are dropped. With slugs ["a","x"] and only "a"→5 known, ids is {5}, and an
        // ad is kept when any of its tagIds is 5.
        val ids = tagSlugs.mapNotNull(idBySlug::get).toSet()
        return seqAds.filter { ad -> ad.tagIds.any(ids::contains) }.toList()
    }

    suspend fun executeAndApply(
        inner: TracingTimeoutInterceptor,
        request: OperationRequest,
        mapper: suspend (Any?) -> Any?,
    ): Any? {
        // If execute throws, the mapper is never called.
        val raw = inner.execute(request)
        return mapper(raw)
    }

    // Moves the controller to the given target, animating the remaining fraction.
    suspend fun runAnimation(controller: AnimationController, target: Any?, transition: TransitionDriver) {
        val previousTarget = (controller.targetStateHolder as ValueHolder).value
        // A new target resets the fraction and play time and records the old target as the current
        // state before the new target is stored.
        if (target != previousTarget) {
            controller.cancelAnimation()
            controller.setFraction(0.0F)
            transition.updateTarget(target)
            transition.setPlayTimeNanos(0L)
            controller.setCurrentState(previousTarget)
            (controller.targetStateHolder as ValueHolder).value = target
        }
        val mutex = controller.mutex
        mutex.lock()
        // The unlock sits in finally, so a throwing read cannot leave the mutex locked.
        val committedTarget = try {
            controller.committedTarget
        } finally {
            mutex.unlock(null)
        }
        if (target != committedTarget) {
            if (controller.startTimeNanos == Long.MIN_VALUE) {
                frameClockOf(coroutineContext).withFrame(controller.frameCallback)
            } else {
                controller.waitForNextFrame()
            }
            controller.prepareAnimation()
        }
        // If the current state already equals the target, the routine returns here and skips the
        // final reset and the end callbacks.
        if ((controller.currentStateHolder as ValueHolder).value == target) {
            return
        }
        val fraction = controller.fraction
        if (fraction.currentValue() < 1.0F) {
            val data = controller.animationData
            // Existing data without an animation is left untouched.
            if (data == null || data.animation != null) {
                val animation = data?.animation
                var initialVelocity = AnimationController.defaultVelocity
                if (data != null && animation != null) {
                    initialVelocity = animation.velocityAt(
                        data.playTimeNanos,
                        data.startVector,
                        AnimationController.targetVector,
                        data.initialVelocity ?: initialVelocity,
                    ) as FloatVector
                } else if (data != null && data.playTimeNanos != 0L) {
                    val durationNanos = data.durationNanos
                    // A durationNanos of Long.MIN_VALUE falls back to totalDurationNanos. For
                    // example, 500_000_000 ns gives 0.5 s and a velocity of 2.0. Zero or negative
                    // seconds keep the default velocity.
                    val seconds = (if (durationNanos == Long.MIN_VALUE) controller.totalDurationNanos else durationNanos) / 1E9F
                    if (!(seconds <= 0.0F)) {
                        initialVelocity = FloatVector(1.0F / seconds)
                    }
                }
                val next = data ?: AnimationData()
                val startVector = next.startVector
                next.animation = null
                next.isComplete = false
                next.startValue = fraction.currentValue()
                startVector.set(fraction.currentValue(), 0)
                val totalNanos = controller.totalDurationNanos
                next.durationNanos = totalNanos
                next.playTimeNanos = 0L
                next.initialVelocity = initialVelocity
                // For example, a fraction of 0.25 with a total of 400_000_000 ns gives 300_000_000
                // remaining nanos.
                next.remainingNanos = ((1.0 - fraction.currentValue()) * totalNanos).roundToLong()
                controller.animationData = next
            }
        }
        // The animation runs to its end before the state becomes the target, the fraction returns
        // to 0 and the transition is told it ended.
        controller.animateFraction()
        controller.setCurrentState(target)
        controller.setFraction(0.0F)
        transition.onTransitionEnd()
        controller.finishAnimation()
    }

    // Emits the value read from source, then again whenever a change notification yields a different value.
    suspend fun collectFlow(source: () -> Any?, downstream: FlowCollector<Any?>) {
        val observable = ObservableSet(22, false)
        observable.handle = ApplyObserverHandle()
        val channel = EventChannelFactory.create(1, 6, null)
        try {
            var lastValue = observable.readObserved(channel, source)
            downstream.emit(lastValue)
            // The loop only leaves through an exception or cancellation. Each receive suspends
            // until a notification arrives, and an equal value is not emitted again.
            while (true) {
                channel.receive()
                val newValue = observable.readObserved(channel, source)
                if (newValue != lastValue) {
                    downstream.emit(newValue)
                    lastValue = newValue
                }
            }
        } finally {
            // Cleanup unregisters the channel only when a handle exists, and then disposes that
            // handle and clears it.
            val active = observable.handle
            if (active != null) {
                active.unregister(channel)
            }
            val disposing = observable.handle
            if (disposing == null) {
                throwIllegalState("Called dispose on a manager that has been disposed of")
            }
            disposing!!.dispose()
            observable.handle = null
        }
    }

    suspend fun trackEvent(
        downstream: FlowCollector<Long>,
        lumberjack: AOLumberjack,
        source: String,
        type: String,
        props: Map<String, String>,
    ) {
        val result = lumberjack.track(source, type, props)
        // A failed track result is rethrown here instead of being emitted.
        downstream.emit(result.getOrThrow())
    }
}
