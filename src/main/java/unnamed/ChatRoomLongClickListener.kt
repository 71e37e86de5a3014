package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ChatRoom

/**
 * A long press on a chat room of the Dashboard's chat list asks whether to leave the room
 * (RoomLongClickListener's kind 0, split out of that R8-merged listener for ChatRoomListAdapter's
 * rows). Admin chat rooms are left alone.
 */
class ChatRoomLongClickListener(val adapter: ChatRoomListAdapter) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        try {
            // The tag must hold a ChatRoom; a missing tag fails the null assertion below.
            val room = v!!.tag as ChatRoom?

            // 어드민 채팅방은 제외
            if (!room!!.isAdminChatroom) {
                val context = adapter.activity
                val binding = DialogBinding2.inflate(adapter.inflater)
                val builder = AlertDialogBuilder(context)
                builder.setView(binding.root)

                val dialog = Dialog2(builder)

                binding.messageText.text = String.format(context.getString(R.string.ids_renewal_00270), room.getUser().getName())

                binding.cancelButton.setOnClickListener { dialog.dismiss() }
                binding.confirmButton.setOnClickListener(ChatRoomUnsubscribeClickListener(dialog, adapter, room))

                // A transparent window background lets the inflated layout draw its own dialog shape.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // Returning false leaves the long click unconsumed, even after the dialog is shown.
        return false
    }
}
