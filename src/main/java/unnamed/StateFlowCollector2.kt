/*
 * Runs, for an ExploreFragment2, one of three view-model flow collections, each feeding a
 * MatchResultCollector tagged with the same index, or any other id's lifecycle-bound task at the
 * STARTED state. Each collect call suspends this function for as long as the collection runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.StateFlowCollector2(id: Byte, exploreFragment2: ExploreFragment2) {
    // id에 따라 수집할 흐름이나 생명주기 작업을 고른다
    when (id.toInt()) {
        0 -> {
            exploreFragment2.viewModel.primaryFlow.collect(MatchResultCollector(exploreFragment2, 0))
        }
        1 -> {
            exploreFragment2.viewModel.secondaryFlow.collect(MatchResultCollector(exploreFragment2, 1))
        }
        2 -> {
            exploreFragment2.viewModel.tertiaryFlow.collect(MatchResultCollector(exploreFragment2, 2))
        }
        else -> {
            DocumentSerializer.repeatOnLifecycle(exploreFragment2, LifecycleState.STARTED, CoroutineDispatchLambda(exploreFragment2, null, 25))
        }
    }
}
