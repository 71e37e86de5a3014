/*
 * Starts one of four TodayFragment jobs chosen by variant. Variant 0 runs a task through
 * repeatOnLifecycle at RESUMED. Variants 1 and 2 collect the primary or secondary state flow into
 * TodayStateCollector with kind 0 or 1. Any other variant runs UserDetailCoroutine for the owner
 * at STARTED.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectStates(
    variant: Byte,
    owner: TodayFragment,
) {
    when (variant.toInt()) {
        0 -> {
            DocumentSerializer.repeatOnLifecycle(
                owner.lifecycle,
                LifecycleState.RESUMED,
                SuspendTaskLambda3(owner, null, 22),
            )
        }
        1 -> owner.viewModel.primaryStateFlow.collect(TodayStateCollector(owner, 0))
        2 -> owner.viewModel.secondaryStateFlow.collect(TodayStateCollector(owner, 1))
        else -> DocumentSerializer.repeatOnOwnerLifecycle(
            owner,
            LifecycleState.STARTED,
            UserDetailCoroutine(owner, null, 8),
        )
    }
}
