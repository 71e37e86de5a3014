/*
 * Holds shared spring specs, all with stiffness 400, and builders that wrap a spec in a fade for
 * enter and exit transitions. It also has a composable that calls back when a navigation
 * transition settles. On each recomposition HiddenTypeAnimation reads NavHostState's pending
 * state, transition and target, and it keeps two remembered one-slot arrays so each pass can
 * compare with the pass before it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** 입장/퇴장 애니메이션 빌더 정의 */
object AnimationDefaults {
    @JvmField
    val defaultAnimationValue = AnimationValue(
        ConversionLambdas.forward,
        ConversionLambdas.backward
    )

    @JvmField
    val defaultAnimationSpec: SpringAnimationSpec<Float> = springSpec(stiffness = 400f)
    @JvmField
    val defaultSizeAnimationSpec: SpringAnimationSpec<Float> = springSpec(stiffness = 400f)

    // 4294967297L 은 (1, 1) 을 하나의 Long 으로 묶은 값
    @JvmField
    val defaultSizeSharingAnimationSpec: SpringAnimationSpec<PackedIntSize> =
        springSpec(stiffness = 400f, visibilityThreshold = PackedIntSize(4294967297L))
    @JvmField
    val defaultSizeSharingAnimationSpec2: SpringAnimationSpec<PackedIntBounds> =
        springSpec(stiffness = 400f, visibilityThreshold = PackedIntBounds(4294967297L))

    /** 대기 중인 상태가 없을 때 목표 상태에 도달했거나 목표가 바뀌면 콜백 호출 */
    @JvmStatic
    @Composable
    fun HiddenTypeAnimation(
        viewModel: NavHostState,
        onHiddenAnimation: () -> Unit
    ) {
        // A non-null pending state counts as hidden, and while it is set neither call below fires.
        val isHidden = viewModel.pendingState.value != null
        // Fires on every recomposition in which the transition already sits at the target, so the
        // callback can run many times for one target.
        if (viewModel.transition.currentValue() == viewModel.targetState.value && !isHidden) {
            onHiddenAnimation()
        }
        // A remembered plain array, so writing to it triggers no recomposition; it carries the
        // previous pass's hidden flag into the next pass.
        val resetAnimation = remember {
            booleanArrayOf(isHidden)
        }
        val lastTarget = remember {
            arrayOfNulls<Any>(1)
        }
        if (lastTarget[0] != viewModel.targetState.value) {
            // A target change is skipped if the previous pass was hidden: when pending goes from
            // non-null to null in the same pass as the target changes, resetAnimation[0] is still
            // true and nothing is called here.
            if (!isHidden && !resetAnimation[0]) {
                onHiddenAnimation()
            }
            lastTarget[0] = viewModel.targetState.value
        }
        // Updated last so that the next pass compares against this pass's flag.
        resetAnimation[0] = isHidden
    }

    @JvmStatic
    @Suppress("FunctionName")
    fun EnterAnimation(animationSpec: BoundedAnimationSpec<Float> = springSpec(stiffness = 400f)): EnterTransitionData {
        return EnterTransitionData(TransitionSpecData(FadeSpec(0f, animationSpec)))
    }

    @JvmStatic
    @Suppress("FunctionName")
    fun ExitAnimation(animationSpec: ExitAnimationSpec<Float> = springSpec(stiffness = 400f)): ExitTransitionData {
        return ExitTransitionData(TransitionSpecData(FadeSpec(0f, animationSpec)))
    }
}
