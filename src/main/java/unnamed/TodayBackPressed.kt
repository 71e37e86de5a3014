/*
 * A back handler that returns Unit. Kind 7 finishes target as TodayBiddingResultActivity. Every
 * other kind casts target to TodayReportActivity and sets RESULT_CANCELED before finish, so the
 * caller receives it. A target of another class throws ClassCastException.
 */
package unnamed

import android.app.Activity
import com.quaranex.meeff.activity.TodayBiddingResultActivity
import com.quaranex.meeff.activity.TodayReportActivity

/**
 * Back on the Today result screens (ActionDispatcher3's kinds 7 and 8): the bidding result just
 * closes; the report closes as cancelled.
 */
class TodayBackPressed(val target: Activity, val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(row: Any?): Any? {
        if (kind.toInt() == 7) {
            (target as TodayBiddingResultActivity).finish()
        } else {
            val activity = target as TodayReportActivity
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
        return Unit
    }
}
