/*
 * Shows the restorable rooms as a list: onBindViewHolder fills each row from rooms by position and
 * stores the ChatRoom as the row's tag. Each holder gets a click listener bound to this adapter,
 * and that listener reads the tag when the row is tapped. Nothing here adds to rooms or calls a
 * notify method, so the code that fills the list must also tell the adapter it changed.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.RestoreChatRoomActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.util.loadUserSmallCirclePhoto

/**
 * The rooms of the restore screen, each an item_chatroom row: the other user's photo and name and
 * the room's last message. The row holds its ChatRoom in its tag, which a tap
 * (RestoreRoomClickListener) reads.
 */
class RestoreChatRoomAdapter(@JvmField val activity: RestoreChatRoomActivity) : RecyclerView.Adapter<RestoreChatRoomAdapter.RoomHolder>() {
    /**
     * Read by position in getItemCount and onBindViewHolder; a change shows only after the adapter
     * is notified of it.
     */
    @JvmField
    val rooms = ArrayList<ChatRoom>()

    override fun getItemCount(): Int = rooms.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomHolder =
        RoomHolder(activity.layoutInflater.inflate(R.layout.item_chatroom, parent, false))

    override fun onBindViewHolder(holder: RoomHolder, position: Int) {
        val room = rooms[position]
        holder.photo.loadUserSmallCirclePhoto(room.user.firstPhotoUrl)
        holder.name.text = room.user.name
        holder.lastMessage.text = room.lastChat.getMessage(GlobalApplication.instance.dataHandler.getMe(), room)
        // Set again on every bind because holders are recycled; without it, a tap would act on the
        // room this row showed before.
        holder.row.tag = room
    }

    inner class RoomHolder(view: View) : RecyclerView.ViewHolder(view) {
        val row: View = view.findViewById(R.id.main_layout)
        val photo: ImageView = view.findViewById(R.id.photo_imageview)
        val name: TextView = view.findViewById(R.id.name_textview)
        val lastMessage: TextView = view.findViewById(R.id.last_msg_textview)

        init {
            // Made once per holder, not once per bind: the listener keeps only the adapter and
            // reads the room from the tag when the row is tapped.
            row.setOnClickListener(RestoreRoomClickListener(this@RestoreChatRoomAdapter))
        }
    }
}
