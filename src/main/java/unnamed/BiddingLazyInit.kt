/*
 * Any kind other than 0 behaves like kind 1. load(false) is the next-page call, while
 * BiddingObserver calls load(true) after a bid wins.
 */
package unnamed

import com.quaranex.meeff.activity.TodayBiddingActivity

/** The listener the today-bidding list is given; its last row calls it for the next page. */
interface TodayBiddingListener

/**
 * The today-bidding screen's lazy parts: kind 0 inflates its binding; kind 1, the list's listener,
 * loads the next page.
 */
class BiddingLazyInit(val activity: TodayBiddingActivity, val kind: Int) : () -> Any?, TodayBiddingListener {
    override fun invoke(): Any? =
        if (kind == 0) TodayBiddingBinding.inflate(activity.layoutInflater) else activity.viewModel.load(false)
}
