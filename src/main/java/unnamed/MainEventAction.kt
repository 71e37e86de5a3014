/*
 * A coroutine body that, once launched in a scope, posts its one MainEvent to the view model's
 * chatEvents channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * SettingsViewModel.handleEvent: the event goes out on the view model's chat event channel, which
 * MainActivity collects with MainEventCollector's kind 0.
 */
class MainEventAction(
    private val viewModel: SettingsViewModel,
    private val event: MainEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.chatEvents.send(event)
    }
}
