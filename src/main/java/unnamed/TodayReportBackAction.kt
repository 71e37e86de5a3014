package unnamed

import android.app.Activity
import com.quaranex.meeff.activity.TodayReportActivity

/**
 * Back on the today report screen closes it with RESULT_CANCELED: ActionDispatcher3's kind 8
 * (R8-merged), split.
 */
class TodayReportBackAction(private val target: TodayReportActivity) : Function1<Any?, Any?> {
    override fun invoke(row: Any?): Any? {
        val activity: Activity = target
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
        return Unit
    }
}
