/*
 * Layout node that measures its child while an enter or exit visibility transition runs, and
 * builds the animated size, offset and placement used to lay it out. In lookahead passes, it
 * measures the child, stores the packed size in lastSize, and lays out at that size. When the
 * enabled provider returns false, it lays the child out at its measured size. Otherwise it starts
 * enter, exit and fade animations from the transition data, plus its own offset, alpha and size
 * animations, and hands them all to a placement lambda.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TransitionSizeNode extends AbstractNode implements MeasuringNode {

    public ProviderHolder transitionState;
    public TransitionAnimation offsetAnimation;
    public TransitionAnimation alphaAnimation;
    public TransitionAnimation sizeAnimation;
    public EnterRequest enterState;
    public ExitRequest exitState;
    public SwipeGestureState sizeSpec;
    /**
     * Checked on every non-lookahead measure; a false result skips all animations.
     */
    public Function0 isEnabledProvider;
    public TransitionInfo transitionData;
    // -9223372034707292160L marks a size that has not been measured yet
    public long lastSize = -9223372034707292160L;
    /**
     * Resolved once per transition and reused, then cleared as soon as the current state equals
     * the target.
     */
    public ColorSpec cachedBrush;
    /**
     * Both listeners are created once, so the same instances are passed to the size and offset
     * animations on every measure.
     */
    public final TransitionListener sizeListener;
    public final TransitionListener offsetListener;

    public TransitionSizeNode(ProviderHolder transitionState, TransitionAnimation offsetAnimation, TransitionAnimation alphaAnimation, TransitionAnimation sizeAnimation, EnterRequest enterState, ExitRequest exitState, SwipeGestureState sizeSpec, Function0 isEnabledProvider, TransitionInfo transitionData) {
        this.transitionState = transitionState;
        this.offsetAnimation = offsetAnimation;
        this.alphaAnimation = alphaAnimation;
        this.sizeAnimation = sizeAnimation;
        this.enterState = enterState;
        this.exitState = exitState;
        this.sizeSpec = sizeSpec;
        this.isEnabledProvider = isEnabledProvider;
        this.transitionData = transitionData;
        ConstraintsUtil.create(0, 0, 15);
        this.offsetListener = new TransitionListener(this, (byte) 1);
        this.sizeListener = new TransitionListener(this, (byte) 2);
    }

    /**
     * Returns HIGHLIGHT when either the enter or the exit effect declares a slide, and null when
     * neither does. The two branches differ only in which side they check first, so both give the
     * same result.
     */
    public final ColorSpec resolveColor() {
        ColorSpec color = ColorTokens.HIGHLIGHT;
        EnterRequest enterRequest = this.enterState;
        ExitRequest exitRequest = this.exitState;
        if (this.transitionState.segment().isTransitioning(VisibilityPhase.PreEnter, VisibilityPhase.Visible)) {
            if (enterRequest.data.slide != null) {
                return color;
            }
            if (exitRequest.data.slide != null) {
                return color;
            }
        } else {
            if (exitRequest.data.slide != null) {
                return color;
            }
            if (enterRequest.data.slide != null) {
                return color;
            }
        }
        return null;
    }

    @Override
    public final void reset() {
        // Forgets the lookahead size, so regular measures fall back to the freshly measured size
        // until the next lookahead pass.
        this.lastSize = -9223372034707292160L;
    }

    @Override
    public final MeasuredLayout measure(MeasuringScope scope, MeasurableChild measurable, long constraints) {
        // While the transition is still running, the brush is resolved only when none is cached,
        // with DEFAULT used when no slide is set.
        if (this.transitionState.currentState.current() == ((ObservableValue) this.transitionState.targetState).getValue()) {
            this.cachedBrush = null;
        } else if (this.cachedBrush == null) {
            ColorSpec resolveColor = resolveColor();
            if (resolveColor == null) {
                resolveColor = ColorTokens.DEFAULT;
            }
            this.cachedBrush = resolveColor;
        }
        // The lookahead pass records the child's natural size; later regular passes use it as the
        // target size.
        if (scope.isLookingAhead()) {
            ItemBounds bounds = measurable.measure(constraints);
            // width in the high 32 bits, height in the low 32 bits
            long packedSize = (((long) bounds.width) << 32) | (((long) bounds.height) & 4294967295L);
            this.lastSize = packedSize;
            // Unpacks the just-packed value; for example, width 200 and height 100 pack to
            // 858993459300, and shifting right by 32 gives back 200 while the low mask gives 100.
            int i = (int) (packedSize >> 32);
            int i2 = (int) (packedSize & 4294967295L);
            BoundsCallback boundsCallback = new BoundsCallback(bounds, (byte) 3);
            return LayoutHelper.layout(scope, i, i2, boundsCallback);
        }
        // With the provider returning false, the child is laid out at exactly its measured size
        // and no animation is started.
        if (!((Boolean) this.isEnabledProvider.invoke())) {
            ItemBounds disabledBounds = measurable.measure(constraints);
            return LayoutHelper.layout(scope, disabledBounds.width, disabledBounds.height, new BoundsCallback(disabledBounds, (byte) 4));
        }
        TransitionInfo transitionData2 = this.transitionData;
        TransitionAnimation enterAnimation = transitionData2.enterAnimation;
        SwipeGestureState swipeState = transitionData2.swipeState;
        TransitionAnimation exitAnimation = transitionData2.exitAnimation;
        NavHostState transitionState2 = transitionData2.stateHolder;
        EnterRequest enterState2 = transitionData2.enterRequest;
        EffectSet data = enterState2.data;
        ExitRequest exitState2 = transitionData2.exitRequest;
        TransitionAnimation fadeAnimation = transitionData2.fadeAnimation;
        AnimationHandle enterAnimatedFloat = null;
        if (enterAnimation != null) {
            TransitionAnimationSelector transitionAnimationSelector = new TransitionAnimationSelector(enterState2, exitState2, (byte) 0);
            // During an active swipe, the enter animation starts from the swipe's enter progress;
            // otherwise no initial value is passed.
            Float valueOf = swipeState.isActive() ? Float.valueOf(swipeState.enterProgress) : null;
            TransitionFloatLambda transitionFloatLambda = new TransitionFloatLambda(enterState2, exitState2, swipeState, (byte) 0);
            enterAnimatedFloat = enterAnimation.animate(transitionAnimationSelector, valueOf, null, transitionFloatLambda);
        }
        AnimationHandle exitAnimatedFloat = null;
        if (exitAnimation != null) {
            TransitionAnimationSelector transitionAnimationSelector2 = new TransitionAnimationSelector(enterState2, exitState2, (byte) 1);
            Float valueOf2 = swipeState.isActive() ? Float.valueOf(swipeState.exitProgress) : null;
            Wrapper wrapper = null;
            // The exit animation also receives the swipe tracker's value as its third argument,
            // with a missing tracker or a NaN value replaced by zero.
            if (swipeState.isActive()) {
                float f = 0.0f;
                DurationTracker durationTracker = swipeState.tracker;
                if (durationTracker != null) {
                    float b = durationTracker.value();
                    Float valueOf3 = Float.valueOf(b);
                    if (!Float.isNaN(b)) {
                        f = valueOf3.floatValue();
                    } else {
                        f = 0.0f;
                    }
                }
                wrapper = new Wrapper(f);
            }
            exitAnimatedFloat = exitAnimation.animate(transitionAnimationSelector2, valueOf2, wrapper, new TransitionFloatLambda(enterState2, exitState2, swipeState, (byte) 1));
        }
        PackedSize targetBounds;
        // In PreEnter, the target bounds prefer the enter effects' size change; otherwise they
        // prefer the exit effects'. Each falls back to the other side and ends as null when
        // neither defines one.
        if (transitionState2.currentState.current() == VisibilityPhase.PreEnter) {
            BoundsInfo boundsInfo = data.sizeChange;
            if (boundsInfo != null) {
                long value = boundsInfo.value;
                targetBounds = new PackedSize(value);
            } else {
                BoundsInfo boundsInfo2 = exitState2.data.sizeChange;
                if (boundsInfo2 != null) {
                    long value2 = boundsInfo2.value;
                    targetBounds = new PackedSize(value2);
                } else {
                    targetBounds = null;
                }
            }
        } else {
            BoundsInfo boundsInfo3 = exitState2.data.sizeChange;
            if (boundsInfo3 != null) {
                long value3 = boundsInfo3.value;
                targetBounds = new PackedSize(value3);
            } else {
                BoundsInfo boundsInfo4 = data.sizeChange;
                if (boundsInfo4 != null) {
                    long value4 = boundsInfo4.value;
                    targetBounds = new PackedSize(value4);
                } else {
                    targetBounds = null;
                }
            }
        }
        AnimationHandle fadeAnimatedFloat = null;
        // The fade animation starts from the swipe's size value during an active swipe and reads
        // the target bounds through its lambda.
        if (fadeAnimation != null) {
            ActionDispatcher fadeSpec = ActionDispatcher.FADE;
            PackedSize initialSize = null;
            if (swipeState.isActive()) {
                initialSize = new PackedSize(swipeState.sizeValue);
            }
            fadeAnimatedFloat = fadeAnimation.animate(fadeSpec, initialSize, null, new VisibilityTransitionLambda(targetBounds, enterState2, exitState2, swipeState));
        }
        // Bundles the swipe state and the three animation handles, any of which may be null, for
        // use at placement time.
        VisibilityTransitionLambda visibilityTransitionLambda = new VisibilityTransitionLambda(swipeState, enterAnimatedFloat, exitAnimatedFloat, fadeAnimatedFloat);
        ItemBounds measured = measurable.measure(constraints);
        long measuredSize = (((long) measured.width) << 32) | (((long) measured.height) & 4294967295L);
        // Uses the size recorded by the last lookahead pass when there is one, and the size just
        // measured otherwise.
        long targetSize = !IntSizeValue.isEqual(this.lastSize, -9223372034707292160L) ? this.lastSize : measuredSize;
        TransitionAnimation transitionAnimation = this.offsetAnimation;
        AnimationHandle offsetResult = null;
        if (transitionAnimation != null) {
            SizeTargetLambda sizeTargetLambda = new SizeTargetLambda(this, targetSize, (byte) 0);
            offsetResult = transitionAnimation.animate(this.offsetListener, null, null, sizeTargetLambda);
        }
        // The laid-out size is the offset animation's current value when that animation exists,
        // else the measured size, and either one is clamped to the incoming constraints.
        long constrained = ConstraintsUtil.constrain(constraints, offsetResult != null ? ((IntSizeValue) offsetResult.getValue()).packed : measuredSize);
        TransitionAnimation transitionAnimation2 = this.alphaAnimation;
        // Packed value of the alpha animation, or zero when no alpha animation is set.
        long alphaOffset = transitionAnimation2 != null
                ? ((PackedIntPair) transitionAnimation2.animate(ActionDispatcher.ALPHA, null, null, new SizeTargetLambda(this, targetSize, (byte) 1)).getValue()).packed
                : 0L;
        TransitionAnimation transitionAnimation3 = this.sizeAnimation;
        AnimationHandle sizeResult = null;
        if (transitionAnimation3 != null) {
            SwipeGestureState swipeGestureState = this.sizeSpec;
            PackedIntPair ekVar = null;
            // Both initial values are supplied only while the size spec's swipe is active;
            // otherwise the animation gets nulls.
            if (swipeGestureState.isActive()) {
                long offsetValue = swipeGestureState.offsetValue;
                ekVar = new PackedIntPair(offsetValue);
            }
            FloatPair kqVar = null;
            if (this.sizeSpec.isActive()) {
                float x = OffsetUtil.getX(0L);
                // NaN components of the zero offset are replaced by zero.
                float f = Float.isNaN(x) ? 0.0f : x;
                float y = OffsetUtil.getY(0L);
                float f2 = Float.isNaN(y) ? 0.0f : y;
                kqVar = new FloatPair(f, f2);
            }
            TransitionListener targetListener = new TransitionListener(this, targetSize);
            sizeResult = transitionAnimation3.animate(this.sizeListener, ekVar, kqVar, targetListener);
        }
        // Placement receives the measured, target and constrained sizes together with the
        // animation results, so positioning is resolved when the child is placed.
        PlacementLambda placement = new PlacementLambda(this, sizeResult, measuredSize, targetSize, constrained, measured, alphaOffset, visibilityTransitionLambda);
        return LayoutHelper.layout(scope, (int) (constrained >> 32), (int) (constrained & 4294967295L), placement);
    }

    @Override
    public final void draw(RenderScope scope) {
    }
}
