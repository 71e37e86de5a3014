/*
 * refreshBiddingTimers suspends until the activity's lifecycle is destroyed, so it must be called
 * from a coroutine bound to that activity.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.quaranex.meeff.activity.TodayBiddingActivity
import com.quaranex.meeff.model.BaseViewHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * While the bidding screen is resumed its rows' timers refresh once a minute (BiddingCoroutine's
 * kind 28 running SuspendTaskLambda3's kind 21).
 */
object BiddingTimer {
    suspend fun refreshBiddingTimers(activity: TodayBiddingActivity) {
        // repeatOnLifecycle starts the block each time the activity resumes and cancels it when it
        // pauses. The loop never ticks off screen, and every resume refreshes at once.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (isActive) {
                activity.adapter?.holders?.forEach { (it as BaseViewHolder).onUpdateViewHolder() }
                // Waits 60000 ms, one minute, between ticks; the delay also ends at cancellation.
                delay(60000L)
            }
        }
    }
}
