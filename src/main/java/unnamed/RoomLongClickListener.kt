/*
 * Handles long clicks for two kinds of owner. Kind 0 treats the owner as a ProfileListAdapter and
 * opens a confirmation dialog for the pressed chat room. Any other kind passes the owner and view
 * to another class's handler.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ChatRoom

/**
 * Kind picks the branch in onLongClick, and the owner must match the type that branch casts to, or
 * the cast throws ClassCastException.
 */
class RoomLongClickListener (val owner: Any, val kind: Byte): View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (kind.toInt()) {
            0 -> {
                val adapter = owner as ProfileListAdapter

                try {
                    // The row view's tag must hold the ChatRoom it shows.
                    val room = v!!.tag as ChatRoom?

                    // 어드민 채팅방은 제외
                    if (!room!!.isAdminChatroom) {
                        val inflater = adapter.inflater as LayoutInflater
                        val context = adapter.activity as BaseActivity

                        val binding = DialogBinding2.inflate(inflater)
                        val builder = AlertDialogBuilder(context)
                        builder.setView(binding.root)

                        val dialog = AppDialog(builder)

                        binding.messageText.text = String.format((context.getString(R.string.ids_renewal_00270) as kotlin.String), room.getUser().getName())

                        binding.cancelButton.setOnClickListener(ButtonCallback(dialog, 23))
                        // The confirm listener gets the dialog, adapter and room, while cancel
                        // gets only the dialog and a fixed 23.
                        binding.confirmButton.setOnClickListener(CardClickListener(dialog, adapter, room))

                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.show()
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
            else -> return com.applovin.impl.adview.b.c(owner as com.applovin.impl.adview.b, v)
        }
        // Returning false leaves the long click unconsumed, even when the dialog opened.
        return false
    }
}
