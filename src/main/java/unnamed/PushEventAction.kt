/*
 * Sends the stored name on the view model's pushEvents channel when run inside a coroutine. The
 * send may suspend until the channel accepts the value, and the scope argument is not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * SettingsViewModel.open: the name goes out on the view model's push event channel, which
 * MainActivity collects with MainEventCollector's kind 4 (e.g. "adBlock" opens the ad-free
 * purchase dialog).
 */
class PushEventAction(
    private val viewModel: SettingsViewModel,
    private val name: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pushEvents.send(name)
    }
}
