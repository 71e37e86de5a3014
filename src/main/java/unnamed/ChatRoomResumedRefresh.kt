package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * While the chat dashboard is resumed its rows are bound again once a minute, so each room's
 * elapsed time stays current (BiddingCoroutine's kind 6, split out of that R8-merged coroutine; the
 * resumed body, its TargetTask kind 10, is not in the first commit: this one rebinds the rows).
 */
class ChatRoomResumedRefresh(private val fragment: ChatRoomDashboardFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (isActive) {
                fragment.adapter?.notifyDataSetChanged()
                delay(60000L)
            }
        }
    }
}
