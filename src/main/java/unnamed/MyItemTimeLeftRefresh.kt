/*
 * Suspend function that, each time the activity reaches RESUMED, starts a loop that rewrites the
 * time-left text of every remembered row from activity.items. repeatOnLifecycle cancels the loop
 * when the activity drops below RESUMED and restarts it on the next resume. invoke itself suspends
 * until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.quaranex.meeff.activity.MyItemActivity
import com.quaranex.meeff.util.DateUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * While My items is resumed, every 10 s each shown row's time left is written again from its item
 * (CoroutineStateLambda's kind 19, run while resumed as SuspendTaskLambda3's kind 1 runs it; split
 * out of those R8-merged coroutines). A row is matched to its item by its position in the list.
 */
class MyItemTimeLeftRefresh(private val activity: MyItemActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (isActive) {
                for (holder in activity.adapter.holders) {
                    // getOrNull skips rows that are unbound or detached (position NO_POSITION,
                    // which is -1) and positions past a list that has shrunk.
                    val item = activity.items.getOrNull(holder.bindingAdapterPosition)
                    // expiresAt is in milliseconds; strTsLeft takes seconds.
                    item?.expiresAt?.let { holder.timeLeftView.text = DateUtil.strTsLeft(it.time / 1000L, activity) }
                }
                // delay is a cancellation point, so pausing the activity ends the loop here,
                // between passes.
                delay(10000L)
            }
        }
    }
}
