/*
 * Acts as a one-argument function whose behaviour is chosen by switchId. It casts payload (the
 * captured object) and the argument p1 to the types that id expects. A wrong pairing fails with a
 * ClassCastException inside invoke. Branches that only cause side effects return Unit. Ids 0 to 28
 * each have their own branch, and every other value falls into the graphics-layer copy at the end.
 * The secondary constructor pairs a mutex with id 5, so invoking the result unlocks that mutex.
 */
package unnamed

import android.view.MotionEvent
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.quaranex.meeff.activity.MyItemActivity
import com.quaranex.meeff.activity.PendingDeviceManagerActivity
import com.quaranex.meeff.activity.RubyExpirationActivity
import com.quaranex.meeff.model.ExpiringUserRuby
import com.unity3d.ads.core.domain.events.LifecycleEventObserver

import java.util.ArrayList

import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.descriptors.SerialDescriptor

class SwitchTask(
    @JvmField val payload: Any?,
    @JvmField val switchId: Byte
) : (Any?) -> Any? {

    constructor(mutex: Mutex, ctaOwner: LockOwner) : this(mutex, 5)

    override fun invoke(p1: Any?): Any? {
        when (switchId.toInt()) {
            0 -> {
                val state = payload as MeasureState
                // The delta is negated here and the consumed amount is negated again on return, so
                // the caller gets consumption in its own sign convention.
                var dragAmount = -(p1 as Float)
                val scrollConsumed = when {
                    // Scrolling toward an edge that cannot move further consumes nothing and
                    // leaves state untouched.
                    dragAmount < 0f && !state.canScrollForward() -> 0f
                    dragAmount > 0f && !state.canScrollBackward() -> 0f
                    else -> {
                        // A new drag expects at most half a pixel already pending; anything more
                        // is reported as an illegal state.
                        if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                            KotlinHolder.reportIllegalState("entered drag with non-zero pending scroll")
                        }
                        state.dragStarted = true
                        state.pendingScroll += dragAmount
                        // Only whole pixels are applied. For example, 0.3 pending plus a 1.9 drag
                        // gives 2.2, which rounds to a shift of 2.
                        if (Math.abs(state.pendingScroll) > 0.5f) {
                            val previousScrollOffset = state.pendingScroll
                            val roundedScroll = Math.round(previousScrollOffset)
                            var boundDelta: SpanMeasure? = null
                            // Tries to move the current measured layout by the rounded amount
                            // without remeasuring; a null result means it cannot be shifted.
                            val shifted = ((state.layoutInfoState as LazyValue).value as SpanMeasure)
                                .shiftedBy(roundedScroll, !state.isLookahead)

                            // The approach layout, when present, has to be shifted as well
                            if (shifted != null) {
                                val adjustment = state.approachLayoutInfo
                                if (adjustment != null) {
                                    // If an approach layout exists, it must shift too. When it
                                    // cannot, boundDelta stays null and the code falls back to a
                                    // full remeasure.
                                    val adjustedBoundDelta = adjustment.shiftedBy(roundedScroll, true)
                                    if (adjustedBoundDelta != null) {
                                        state.approachLayoutInfo = adjustedBoundDelta
                                        boundDelta = shifted
                                    }
                                } else {
                                    boundDelta = shifted
                                }
                            }

                            if (boundDelta != null) {
                                // Applies the shifted layout, invalidates placement and reports
                                // the pending amount that was used up, measured as its value
                                // before minus its value after.
                                state.applyMeasureResult(boundDelta, state.isLookahead, true)
                                state.placementInvalidator.value = Unit
                                state.notifyScroll(previousScrollOffset - state.pendingScroll, boundDelta)
                            } else {
                                // Without a shifted layout, a remeasure is forced and listeners
                                // get the current layout info.
                                state.remeasurement?.forceRemeasure()
                                state.notifyScroll(previousScrollOffset - state.pendingScroll, state.currentLayoutInfo())
                            }
                        }

                        // More than half a pixel left pending after the pass is taken off the
                        // consumed amount and cleared. For example, a drag of 10 with 3 left
                        // consumes 7.
                        if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                            dragAmount -= state.pendingScroll
                            state.pendingScroll = 0f
                        }
                        dragAmount
                    }
                }
                return -scrollConsumed
            }
            // A null payload accepts everything.
            1 -> return (this.payload as MeasurePolicy?)?.accept(p1) ?: true
            2 -> return LifecycleEventObserver.a(this.payload as LifecycleEventObserver, p1 as Throwable?)
            // The key picks tab 0 or tab 1 with selectTab; any other key does nothing. A missing
            // viewBinding throws instead of being skipped.
            3 -> {
                val fm = this.payload as ExploreFragment2
                val key = p1 as String?
                when (key) {
                    "tab_mode_like" -> {
                        val binding = fm.viewBinding
                            ?: throw UninitializedPropertyAccessException("lateinit property viewBinding has not been initialized")
                        val tabLayout = binding.tabLayout as TabLayout
                        tabLayout.selectTab(tabLayout.getTabAt(0), true)
                    }
                    "tab_mode_special_like" -> {
                        val binding = fm.viewBinding
                            ?: throw UninitializedPropertyAccessException("lateinit property viewBinding has not been initialized")
                        val tabLayout = binding.tabLayout as TabLayout
                        tabLayout.selectTab(tabLayout.getTabAt(1), true)
                    }
                }
                return Unit
            }
            4 -> return (this.payload as MatchGroupCollection).get(p1 as Int)
            // Unlocks with a null owner whatever the cause is, so the mutex must be held when this
            // runs.
            5 -> {
                val mutex = this.payload as Mutex
                val cause = p1 as Throwable?
                mutex.unlock(null)
                return Unit
            }
            6 -> {
                // A true argument chooses the first drawable resource, false the second. It is set
                // as the label's start compound drawable.
                val drawableRes = if ((p1 as Boolean) != false) {
                    2131231010
                } else {
                    2131231995
                }
                val holder = this.payload as MultiSectionViewHolder
                ((holder.binding as SectionItemBinding).labelView as TextView)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
                return Unit
            }
            7 -> {
                val activity = payload as MyItemActivity
                val message = p1 as String?
                if (!message.isNullOrEmpty()) {
                    activity.handleResult(message)
                }
                return Unit
            }
            8 -> {
                val screenState = (this.payload as ScreenState)
                val item = p1 as ScreenContent?
                (screenState.content as LazyValue).value = item
                return Unit
            }
            // Compares by reference, not by equals.
            9 -> return (p1 as OwnedItem).owner === (this.payload as ItemOwner)
            // Always reports the event as consumed.
            10 -> {
                (this.payload as EventConsumer).consume(p1 as ConsumedEvent?)
                return true
            }
            11 -> {
                val holder = this.payload as AnnotationHolder
                val builder = p1 as DescriptorBuilder
                builder.annotations = holder.annotations as List<Annotation>
                return Unit
            }
            12 -> {
                val specificSemantics = payload as ClientConfig
                // Copies each setting from the config onto the builder. Interceptors and
                // maxAttempts are set only through the ClientConfigBuilder view.
                val containerState = p1 as ConfigBuilder
                val baseBuilder = containerState as BaseConfigBuilder
                baseBuilder.timeoutMillis = specificSemantics.timeoutMillis
                baseBuilder.connectTimeout = specificSemantics.connectTimeout
                baseBuilder.readTimeout = specificSemantics.readTimeout
                baseBuilder.writeTimeout = specificSemantics.writeTimeout
                baseBuilder.idleTimeout = specificSemantics.idleTimeout
                baseBuilder.keepAlive = specificSemantics.keepAlive
                baseBuilder.retryPolicy = specificSemantics.retryPolicy
                baseBuilder.logMode = specificSemantics.logMode
                baseBuilder.telemetry = specificSemantics.telemetry
                (containerState as ClientConfigBuilder).interceptors = specificSemantics.interceptors
                if (containerState is ClientConfigBuilder) {
                    containerState.maxAttempts = specificSemantics.maxAttempts.toUInt()
                }
                return Unit
            }
            13 -> {
                val activity = payload as PendingDeviceManagerActivity
                val list = p1 as ArrayList<*>
                // Replaces the list contents in place and then refreshes the adapter if there is
                // one.
                activity.pendingDevices.clear()
                activity.pendingDevices.addAll(list)
                activity.adapter?.notifyDataSetChanged()
                return Unit
            }
            14 -> {
                val descriptor = this.payload as SerialDescriptor
                val index = p1 as Int
                // Formats one element, for example "id: kotlin.Int" for an element named id whose
                // descriptor is named kotlin.Int.
                return "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
            }
            15 -> {
                val typedRunnable = this.payload as TypedRunnable
                val event = p1 as MotionEvent?
                val handler = typedRunnable.onTouchEvent
                    ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                handler.invoke(event)
                return Unit
            }
            16 -> {
                val listener = this.payload as AdminVerifyErrorListener
                val builder = p1 as DescriptorBuilder
                BuiltinSerializers.stringSerializer(String.Companion)
                // Declares two elements: "type" as a string, and "value" as a contextual
                // descriptor named after the base class. A base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                DescriptorBuilder.addElement(builder, "type", StringKindDescriptor.descriptor)
                DescriptorBuilder.addElement(
                    builder, "value",
                    DescriptorFactory.buildDescriptor(
                        "kotlinx.serialization.Polymorphic<" + listener.baseClass.simpleName + ">",
                        ContextualKind.INSTANCE,
                        emptyArray<SerialDescriptor>()
                    )
                )
                builder.annotations = listener.annotations
                return Unit
            }
            17 -> {
                val requestBuilder = p1 as QueryBuilder
                val options = (this.payload as TranscriptOptions)

                // Only non-null options become parameters; enum-like options are added through
                // value().
                options.languageCode?.let { requestBuilder.addParam(it.value(), "LanguageCode") }
                options.outputFormat?.let { requestBuilder.addParam(it.value(), "OutputFormat") }
                options.sampleRate?.let { requestBuilder.addParam(it, "SampleRate") }
                options.text?.let { requestBuilder.addParam(it, "Text") }
                options.textType?.let { requestBuilder.addParam(it.value(), "TextType") }
                options.voiceId?.let { requestBuilder.addParam(it.value(), "VoiceId") }
                return Unit
            }
            18 -> {
                (this.payload as ResultSink as ResultChannel).deliver(p1)
                return Unit
            }
            19 -> {
                val backCallback = (this.payload as BackCallback)
                val cause = p1 as Throwable?
                val exception = DeviceUtils.cancellationException("Recomposer effect job completed", cause)

                // Under stateLock, a running job moves the state to ShuttingDown, is cancelled and
                // gets a completion handler. With no job, the close cause is stored and the state
                // goes straight to ShutDown.
                synchronized(backCallback.stateLock) {
                    val job = backCallback.runnerJob
                    if (job != null) {
                        backCallback.stateHolder.setState(WorkerState.ShuttingDown)
                        job.cancel(exception)
                        backCallback.workContinuation = null
                        job.invokeOnCompletion(SwitchedLambda(backCallback, cause, 2))
                    } else {
                        backCallback.closeCause = exception
                        backCallback.stateHolder.setState(WorkerState.ShutDown)
                    }
                }
                return Unit
            }
            20 -> {
                // A null payload leaves the policy unchanged. Values below 1 throw, so 0 fails and
                // 3 sets maxAttempts to 3.
                val maxAttempts = payload as Int?
                val policy = p1 as RetryConfig
                maxAttempts?.let {
                    if (it < 1) {
                        throw ConfigException("max attempts was $it, but should be at least 1")
                    }
                    policy.maxAttempts = it
                }
                return Unit
            }
            21 -> {
                val activity = payload as RubyExpirationActivity
                val list = p1 as ArrayList<ExpiringUserRuby>
                val adapter = activity.adapter
                // If there is no adapter, the incoming list is dropped.
                if (adapter != null) {
                    val items = adapter.items
                    // Rebuilds the list with a header of view type 0, each entry as type 1, and a
                    // type-2 footer when the list is non-empty and the adapter's items do not
                    // contain list.N(). The contains check runs on the old items, because they are
                    // cleared only afterwards.
                    val newList = ArrayList<ExpiringUserRuby>().apply {
                        add(ExpiringUserRuby().apply { setViewType(0) })
                        list.forEach { it.setViewType(1); add(it) }
                        if (list.isNotEmpty() && !items.contains(list.N())) {
                            add(ExpiringUserRuby().apply { setViewType(2) })
                        }
                    }
                    items.clear()
                    items.addAll(newList)
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }
            22 -> {
                (this.payload as StateSet<Any?>).remove(p1)
                return Unit
            }
            23 -> {
                val state = payload as ScrollState
                val dragAmount = p1 as Float
                val position = state.position
                // Adds the leftover fraction to the target and clamps it to 0..maxPosition. With
                // position 10, drag 2.6 and residual 0.2, the target is 12.8 and the position
                // moves by 3 to 13. The new residual is -0.2 and the method returns 2.6.
                val targetOffset = position.get() + dragAmount + state.residual
                val constrainedOffset = targetOffset.coerceIn(0f, state.maxPosition.get().toFloat())
                val withinBounds = targetOffset == constrainedOffset
                val appliedDrag = constrainedOffset - position.get()

                val roundedDrag = Math.round(appliedDrag)
                position.set(position.get() + roundedDrag)
                // Keep the fractional part for the next drag
                state.residual = appliedDrag - roundedDrag
                // Example: position 95, max 100, drag 7.3 and zero residual clamp to 100, so 5 is
                // applied and returned instead of 7.3.
                return if (!withinBounds) {
                    appliedDrag // Hit the bounds
                } else {
                    dragAmount // Scrolled the whole distance
                }
            }
            24 -> {
                val holder = this.payload as FloatHolder
                val constraints = p1 as PackedOffset
                // Maps the packed offset using the holder's origin and factor, and wraps the
                // result back into a PackedOffset.
                val measuredData = holder.mapOffset(
                    holder.origin,
                    constraints.packed,
                    holder.factor
                )
                return PackedOffset(measuredData)
            }
            25 -> {
                val identifier = (this.payload as SemanticsLabel)
                val propertyKey = p1 as SemanticsReceiver
                SemanticsKeys.assign(propertyKey, identifier.value)
                return Unit
            }
            26 -> {
                val addFloatCallback = (this.payload as FloatProvider)
                val floatsList = p1 as MutableList<Float?>
                // Appends the provider's current value and always returns true.
                floatsList.add(addFloatCallback.invoke() as Float?)
                return true
            }
            27 -> {
                val dependency = this.payload as ConfigSupplier<in Any>
                // The argument is not used; the result is whatever the supplier produces.
                return dependency.invoke()
            }
            28 -> {
                val scaleProperty = (this.payload as ShadowGraphicsLayerElement)
                val dataClass = p1 as LayerScope

                // Elevation is scaled by the current density, and clipping is always turned off
                // for the shadow.
                dataClass.setShadowElevation(dataClass.densityScope.density() * scaleProperty.elevation)
                dataClass.setShape(scaleProperty.shape)
                dataClass.setClip(false)
                dataClass.setAmbientShadowColor(scaleProperty.ambientColor)
                dataClass.setSpotShadowColor(scaleProperty.spotColor)
                return Unit
            }
            else -> {
                val graphicsLayerScope = (this.payload as GraphicsLayerElement)
                val store = (p1 as LayerScope)

                // Properties set through setters are copied unconditionally. The ones below that
                // are written as fields each OR their own bit into dirtyFlags, and only when the
                // value differs.
                store.setScaleX(graphicsLayerScope.scaleX)
                store.setScaleY(graphicsLayerScope.scaleY)
                store.setAlpha(graphicsLayerScope.alpha)

                // Changed properties are marked in the dirty flags
                val translationX = graphicsLayerScope.translationX
                if (store.translationX != translationX) {
                    store.dirtyFlags = store.dirtyFlags or 8
                    store.translationX = translationX
                }

                val translationY = graphicsLayerScope.translationY
                if (store.translationY != translationY) {
                    store.dirtyFlags = store.dirtyFlags or 16
                    store.translationY = translationY
                }

                store.setShadowElevation(graphicsLayerScope.shadowElevation)

                val rotationX = graphicsLayerScope.rotationX
                if (store.rotationX != rotationX) {
                    store.dirtyFlags = store.dirtyFlags or 256
                    store.rotationX = rotationX
                }

                val rotationY = graphicsLayerScope.rotationY
                if (store.rotationY != rotationY) {
                    store.dirtyFlags = store.dirtyFlags or 512
                    store.rotationY = rotationY
                }

                val rotationZ = graphicsLayerScope.rotationZ
                if (store.rotationZ != rotationZ) {
                    store.dirtyFlags = store.dirtyFlags or 1024
                    store.rotationZ = rotationZ
                }

                val cameraDistance = graphicsLayerScope.cameraDistance
                if (store.cameraDistance != cameraDistance) {
                    store.dirtyFlags = store.dirtyFlags or 2048
                    store.cameraDistance = cameraDistance
                }

                store.setTransformOrigin(graphicsLayerScope.transformOrigin)
                store.setShape(graphicsLayerScope.shape)
                store.setClip(graphicsLayerScope.clip)
                store.setAmbientShadowColor(graphicsLayerScope.ambientShadowColor)
                store.setSpotShadowColor(graphicsLayerScope.spotShadowColor)

                // Compositing strategy, blend mode, render effect and color filter use the same
                // compare-then-flag pattern, each with a separate bit.
                val compositingStrategy = graphicsLayerScope.compositingStrategy
                if (store.compositingStrategy != compositingStrategy) {
                    store.dirtyFlags = store.dirtyFlags or 32768
                    store.compositingStrategy = compositingStrategy
                }

                val blendMode = graphicsLayerScope.blendMode
                if (store.blendMode != blendMode) {
                    store.dirtyFlags = store.dirtyFlags or 524288
                    store.blendMode = blendMode
                }

                val renderEffect = graphicsLayerScope.renderEffect
                if (store.renderEffect != renderEffect) {
                    store.dirtyFlags = store.dirtyFlags or 262144
                    store.renderEffect = renderEffect
                }

                val colorFilter = graphicsLayerScope.colorFilter
                if (store.colorFilter != colorFilter) {
                    store.dirtyFlags = store.dirtyFlags or 1048576
                    store.colorFilter = colorFilter
                }
                return Unit
            }
        }
    }
}
