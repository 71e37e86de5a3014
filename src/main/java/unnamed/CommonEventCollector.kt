/*
 * Routes activity events by kind. Kind 0 passes a common event to handleCommonEvent and kind 1
 * passes a state to handleState. Any other kind treats the argument as a CoroutineScope and
 * launches collectors in it on the view model's commonEventChannel and eventFlow. Those collectors
 * call back into this class with kinds 0 and 1.
 */
package unnamed

import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.ui.VellezoBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonEventCollector(val activity: VellezoBaseActivity, val kind: Byte) {
    suspend operator fun invoke(n: Any?) {
        when(kind) {
            0.toByte() -> activity.handleCommonEvent(n as AOCommonEvent)
            1.toByte() -> activity.handleState(n)
            else -> {
                val scope = n as CoroutineScope
                activity.viewModel.commonEventChannel
                    .onEach { CommonEventCollector(activity, 0)(it) }
                    .launchIn(scope)
                activity.viewModel.eventFlow
                    .onEach { CommonEventCollector(activity, 1)(it) }
                    .launchIn(scope)
            }
        }
    }
}
