package unnamed

import com.quaranex.meeff.model.WaitingRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * WaitingRoomViewModel.handleRoom's coroutine (ResumableLambda's kind 20, which the first commit
 * doesn't hold): the chosen room goes to the view model's room channel, whose flow the screen reads.
 */
class WaitingRoomSendTask(private val channel: Channel<Any?>, private val room: WaitingRoom) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        channel.send(room)
    }
}
