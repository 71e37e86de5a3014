/*
 * TodayBiddingActivity's refresh layout calls this on each pull, and the view model's load is
 * asked for the first page with true.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaranex.meeff.activity.TodayBiddingActivity

/** Pulling the today-bidding list down loads it again from its first page (MultiListener's kind 26). */
class BiddingRefreshListener(val activity: TodayBiddingActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.load(true)
        // The spinner is stopped at once, not when the load finishes.
        activity.binding.refreshLayout.isRefreshing = false
    }
}
