/*
 * Buys the chat-now item for a user and opens the chat room that comes back. onBuyItem forwards to
 * buyChatNow with the stored activity, user and message. buyChatNow sends the purchase and reloads
 * the activity's state whether it succeeds or fails. Only a success whose reply holds a chatRoom
 * object adds that room to the chat handler and opens it.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.UserDetailActivity
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.model.User
import org.json.JSONObject

/**
 * The chat-now purchase with a first message (from the profile detail, kind 25, and the hot pick
 * page, kind 11): the item is bought for [user] with the message, the chat room the shop opens is
 * added to the chat list and opened, and a profile detail behind it closes.
 */
class ResultBuilder(val activity: BaseActivity, val user: User, val message: String?, val kind: Byte) : ChatNowPurchaseListener {
    override fun onBuyItem(itemId: String) = buyChatNow(activity, user, itemId, message)

    companion object {
        /** Buys the chat-now item for [user] (meta: the first message or "") and opens the chat room it answers with. */
        @JvmStatic
        fun buyChatNow(activity: BaseActivity, user: User, itemId: String, message: String?) {
            activity.refreshSession()
            RestClient.buyItem(itemId, user.id, message ?: "", object : JsonCallback() {
                override fun onSuccess(rawResult: JSONObject?) {
                    // Runs before the reply is read, so the state reloads even when no room comes
                    // back.
                    activity.reloadState()
                    // A null reply, or one without chatRoom, stops here; no room is added or
                    // opened.
                    val room = rawResult?.optJSONObject("chatRoom") ?: return
                    val chatRoom = ChatRoom(room)
                    // Appended before opening, so the room is already in the chat handler when its
                    // screen opens.
                    GlobalApplication.instance.chatHandler.appendChatRoom(chatRoom)
                    activity.openChatRoom(chatRoom)
                    // Only a UserDetailActivity host closes; any other host stays behind the
                    // opened room.
                    if (activity is UserDetailActivity) activity.finish()
                }

                override fun onError(responseCode: Int, rawResult: JSONObject?) {
                    activity.reloadState()
                }
            })
        }
    }
}
