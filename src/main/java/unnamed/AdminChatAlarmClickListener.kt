/*
 * Toggles the admin chat room's alarm: it reads the current state, negates it, and posts the new
 * state to the server with a callback that receives the room and that state. No local state
 * changes here; only the request is sent.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.activity.AdminChatActivity
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.Logg

/**
 * The admin chat's alarm button (CardClickListener's kind 0, split out of that R8-merged listener):
 * the new state is the inverse of the captured room's alarm setting for this user.
 */
class AdminChatAlarmClickListener(val activity: AdminChatActivity, val chatRoom: ChatRoom, val user: User) : View.OnClickListener {
    override fun onClick(view: View) {
        val mAlarm = chatRoom.isAlarmOn(user)
        // For example, an alarm that is now on gives isOn false, so 0 is sent.
        val isOn = !mAlarm
        // The request runs under the activity lock and only while the activity still holds a chat
        // room. Its id, not the captured room's, is sent.
        synchronized(activity.lock) {
            activity.chatRoom?.let { mChatRoom ->
                try {
                    activity.refreshSession()
                    val id = mChatRoom.getId()
                    val callback = AlarmRenewalCallback(activity, mChatRoom, isOn)
                    val params = JsonParams()
                    params.put("chatRoomId", id)
                    // The new state is sent as 1 for on and 0 for off.
                    params.put("isOn", if (isOn) 1 else 0)
                    RestClient.post("/chatroom/setAlarm/v1", params, callback, true)
                } catch (e: IllegalStateException) {
                    Logg.e(activity.logTag, e.localizedMessage)
                    e.printStackTrace()
                }
            }
        }
    }
}
