/*
 * Handles the pull gesture on the Today list: it calls setLoading(true) on the view model, then
 * hides the spinner at once instead of waiting for a load.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pulling the Today list down loads it again from its first page (TaggedDispatcher's onRefresh). */
class TodayRefreshListener(val fragment: TodayFragment, val binding: TodayBinding) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.setLoading(true)
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
