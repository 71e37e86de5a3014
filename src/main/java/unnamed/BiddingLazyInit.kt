package unnamed

import com.quaranex.meeff.activity.TodayBiddingActivity

/** The listener the today-bidding list is given; ProfileListAdapter keeps it for its rows. */
interface TodayBiddingListener

/**
 * The today-bidding screen's lazy parts: kind 0 inflates its binding; kind 1 is only handed to the
 * list as its listener.
 */
class BiddingLazyInit(val activity: TodayBiddingActivity, val kind: Int) : () -> Any?, TodayBiddingListener {
    override fun invoke(): Any? =
        if (kind == 0) TodayBiddingBinding.inflate(activity.layoutInflater) else null
}
