/*
 * One suspend lambda class with three behaviours chosen by kind. Kind 0 renders a state through
 * the presenter. Kind 1 forwards a common event to the object held in presenter.viewModel. Any
 * other kind must receive a CoroutineScope and starts collectors on the event flow and the common
 * event channel, whose items come back here as kinds 0 and 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import co.vellezo.offerwall.base.presenter.base.AOCommonEvent

class EventSuspendLambda(val presenter: BaseViewModelFragment2, val kind: Byte) : suspend (Any?) -> Unit {
    override suspend fun invoke(coroutineScope: Any?) {
        if (kind == 0.toByte()) {
            presenter.renderState(coroutineScope)
            return
        }
        if (kind == 1.toByte()) {
            val event = coroutineScope as AOCommonEvent
            val activity = presenter.viewModel.value as co.vellezo.offerwall.base.ui.l
            activity.r(event)
            return
        }
        val scope = coroutineScope as CoroutineScope
        val eventFlow = presenter.createViewModel().eventFlow
        Checks.launchIn(FlowCollector3(eventFlow, EventSuspendLambda(presenter, 0.toByte()), 3.toByte()), scope)
        val commonEventChannel = presenter.createViewModel().commonEventChannel
        Checks.launchIn(FlowCollector3(commonEventChannel, EventSuspendLambda(presenter, 1.toByte()), 3.toByte()), scope)
    }
}
