package unnamed

import com.quaranex.meeff.GlobalApplication
import kotlinx.coroutines.CoroutineScope

class UserFetchLambda(val viewModel: SearchParams, val phase: Byte) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SearchParams, completion: Any?, phase: Byte) : this(viewModel, phase)

    // Phases 0 to 6 publish the current user, any other phase sends a plain signal
    override suspend fun invoke(scope: CoroutineScope) {
        // Phases 0 to 6 use userEvents; all other phases use signalEvents.
        if (phase >= 0 && phase < 7) {
            val data = GlobalApplication.instance.dataHandler.getMe()
            viewModel.userEvents.send(data)
        } else {
            viewModel.signalEvents.send(Unit)
        }
    }
}
