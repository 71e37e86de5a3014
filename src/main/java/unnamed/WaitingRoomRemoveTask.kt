/*
 * Suspend task that removes one lounge user. It posts the removal to the server and, only on
 * success, drops the user from the lounge handler's lists.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.model.WaitingRoom
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * WaitingRoomViewModel.handleRoom's coroutine (ResumableLambda's kind 20, which the first commit
 * doesn't hold): the confirmed like leaves the lounge, on the server and then in the lounge handler.
 */
class WaitingRoomRemoveTask(private val room: WaitingRoom) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A room without a user sends nothing.
        val user = room.getUser() ?: return
        // Nothing here handles a failure, so the local lists change only when the server reports
        // success.
        RestClient.removeFromLounge(arrayListOf<Any?>(user.id), object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) {
                GlobalApplication.instance.loungeHandler.removeUserFromOne(user)
                GlobalApplication.instance.loungeHandler.removeUserFromSpecialLike(user)
            }
        })
    }
}
