/*
 * Renders one keyed entry of an animated navigation host. On each composition it computes and
 * remembers a transition spec, an exit animation, a visibility state, a key matcher and an exit
 * provider, then passes them to AnimatedHost.render along with the item content. Each remembered
 * value sits in its own slot, read in order by rememberedValue, so the sequence of remember and
 * changed calls must stay the same on every composition.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContentLambda3(
    @JvmField val key: Any?,
    @JvmField val state: NavHostState,
    @JvmField val initialRequest: TransitionRequest?,
    @JvmField val builder: Function1<Any?, Any?>,
    @JvmField val defaultScope: ContentScope,
    @JvmField val stateList: SnapshotStateList<*>,
    @JvmField val callback: ActionCallback2
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * The composer is cast to GroupWriterImpl, and the flags arrive as a boxed Number.
     */
    override fun invoke(composer: Any?, changedFlags: Any?) {
        val writer = composer as GroupWriter
        val flags = (changedFlags as Number).toInt()
        val enabled = true
        val shouldRun = (flags and 3) != 2
        val forceBit = flags and 1
        val impl = writer as GroupWriterImpl
        // shouldExecute gets bit 0 and whether the low two flag bits differ from 2; when it
        // returns false the whole group is skipped.
        if (impl.shouldExecute(forceBit, shouldRun)) {
            val targetState = state.targetState
            val currentState = state.currentState
            val targetValue = (targetState as SnapshotState).value
            // The spec is rebuilt only when "key is the current target" flips, or on the first
            // composition when the slot still holds the empty sentinel.
            val keyIsTarget = impl.changedBoolean(key == targetValue)
            var spec = impl.rememberedValue()
            val empty = ComposeSentinels.empty
            if (keyIsTarget || spec === empty) {
                // initialRequest is used only while this key is the target. A key that is neither
                // end of the segment gets a request from the segment's initial state to the key.
                // For example, with segment A→B and key C, that is TransitionRequest(defaultScope,
                // A, C). Otherwise the builder gets defaultScope.
                if (key == (targetState as SnapshotState).value && initialRequest != null) {
                    spec = builder.invoke(initialRequest) as TransitionSpec
                } else if (key != state.segment().initialState() && key != state.segment().targetState()) {
                    spec = builder.invoke(TransitionRequest(defaultScope, state.segment().initialState(), key)) as TransitionSpec
                } else {
                    spec = builder.invoke(defaultScope) as TransitionSpec
                }
                impl.updateRememberedValue(spec)
            }
            val transitionSpec = spec as TransitionSpec
            val isSegmentTarget = state.segment().targetState() == key
            val target = targetState as SnapshotState
            val isTarget = key == target.value
            // The non-short-circuit `or` makes both changedBoolean calls run on every composition.
            // With `||`, the second slot would be skipped whenever the first changed, and the
            // slots would shift.
            val changed = impl.changedBoolean(isSegmentTarget) or impl.changedBoolean(isTarget)
            var exit = impl.rememberedValue()
            if (changed || exit === empty) {
                // There is no exit animation when the key is the segment's target, or when it is
                // the target value and initialRequest exists. Otherwise the exit comes from a
                // key→initial request or from the default spec.
                exit = if (state.segment().targetState() != key && (key != target.value || initialRequest == null))
                    (if (key != state.segment().initialState() && key != state.segment().targetState())
                        (builder.invoke(TransitionRequest(defaultScope, key, state.segment().initialState())) as TransitionSpec).exit
                    else
                        (builder.invoke(defaultScope) as TransitionSpec).exit)
                else
                    ExitAnimation.none
                impl.updateRememberedValue(exit)
            }
            val exitAnimation = exit as ExitAnimation
            var visibility = impl.rememberedValue()
            // Created once, with its initial visibility taken from whether the key was current at
            // that moment; after that it is only mutated below.
            if (visibility === empty) {
                visibility = VisibilityState(key == (currentState as SnapshotState).value)
                impl.updateRememberedValue(visibility)
            }
            val visibilityState = visibility as VisibilityState
            val enter = transitionSpec.enter
            val modifier: UiModifier = KeyedModifier(key, transitionSpec.layer.current())
            val current = currentState as SnapshotState
            val isCurrent = key == current.value
            (visibilityState.visible as SnapshotState).value = isCurrent
            // Exiting is true only when the key is the target, is not current, and is not the
            // owner's currentTarget.
            val exiting = if (key != target.value || key == current.value || key == state.owner.currentTarget()) false else enabled
            (visibilityState.exiting as SnapshotState).value = exiting
            val combined = modifier.then(visibilityState)
            val keyChanged = impl.changedInstance(key)
            var matcher = impl.rememberedValue()
            // The matcher is rebuilt when the key instance changes, and the exit provider below
            // when the exit animation value changes.
            if (keyChanged || matcher === empty) {
                matcher = KeyMatcher(key, 0.toByte())
                impl.updateRememberedValue(matcher)
            }
            val matcherFunction = matcher as Function1<*, *>
            val exitChanged = impl.changedValue(exitAnimation)
            var provider = impl.rememberedValue()
            if (exitChanged || provider === empty) {
                provider = ExitProvider(exitAnimation, 0.toByte())
                impl.updateRememberedValue(provider)
            }
            AnimatedHost.render(
                state,
                matcherFunction,
                combined,
                enter,
                exitAnimation,
                provider as Function2<*, *, *>,
                ComposableLambdas.create(1831990167, impl, ItemContentLambda(key, stateList, defaultScope, callback)),
                impl,
                100663296
            )
        } else {
            // Nothing needs recomposing, so the composer jumps past this group.
            impl.skipToGroupEnd()
        }
    }
}
