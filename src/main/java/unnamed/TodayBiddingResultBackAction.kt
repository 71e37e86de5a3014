package unnamed

import android.app.Activity
import com.quaranex.meeff.activity.TodayBiddingResultActivity

/** Back on the bidding result screen closes it: ActionDispatcher3's kind 7 (R8-merged), split. */
class TodayBiddingResultBackAction(private val target: TodayBiddingResultActivity) : Function1<Any?, Any?> {
    override fun invoke(row: Any?): Any? {
        val activity: Activity = target
        activity.finish()
        return Unit
    }
}
