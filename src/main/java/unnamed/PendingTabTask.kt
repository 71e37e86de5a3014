/*
 * As a suspend function from CoroutineScope to Unit, it can be passed wherever a coroutine block
 * is expected; invoke sends the fixed tab index 2 through the view model's loungeEvents.
 */
package unnamed

import com.quaranex.meeff.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivity's launch asked for the dashboard (pending tab 2): the tab index goes out on the view
 * model's tab channel, which MainEventCollector's kind 1 shows.
 */
class PendingTabTask(
    private val activity: MainActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.loungeEvents.send(2)
    }
}
