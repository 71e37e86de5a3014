/*
 * Fills one chat-list row from the room at the bound index in the adapter's holders list, using
 * the current user from the application's data handler. With no current user, the row is hidden
 * and loses its tag and listeners. Otherwise the code sets the photo, name, local-time line,
 * badges, background, last message, elapsed time and unread marker, then stores the room as the
 * row's tag and attaches new click and long-click listeners built from the adapter. Each branch
 * sets every visibility and background it touches, so a recycled row keeps nothing from an earlier
 * room.
 */
package unnamed

import android.graphics.Color
import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.util.DateUtil
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.loadUserSmallCirclePhoto
import java.util.Calendar

class ChatRoomViewHolder: BaseViewHolder {
    val binding: ChatRoomItemBinding
    val adapter: ChatRoomListAdapter

    constructor(adapter: ChatRoomListAdapter, binding: ChatRoomItemBinding): super(binding.root) {
        this.adapter = adapter
        this.binding = binding
    }

    override fun onBindViewHolder(index: Int) {
        val me = GlobalApplication.instance.dataHandler.getMe()
        val photoView = binding.photoView
        val specialLikeView = binding.specialLikeBadgeView
        val premiumView = binding.premiumChatBadgeView
        val nationalityView = binding.localTimeView
        val flagView = binding.flagView
        val rowLayout = binding.mainLayout

        binding.root.visibility = if (me == null) View.GONE else View.VISIBLE

        if (me == null) {
            // Clearing the tag and listeners stops a hidden row from acting on a room it showed
            // before it was recycled.
            rowLayout.tag = null
            rowLayout.setOnClickListener(null)
            rowLayout.setOnLongClickListener(null)
        }
        else {
            val chatRooms = adapter.holders
            // The index must lie within adapter.holders, because nothing here checks its bounds.
            val chatRoom = chatRooms[index]
            val chat = chatRoom.getLastChat()
            val user  = chatRoom.getUser()

            // Admin rooms show a bundled drawable, circle-cropped through the adapter's image
            // loader, in place of the user's first photo.
            if (chatRoom.isAdminChatroom()) {
                adapter.imageLoader.circleCrop().load(R.drawable.meeff_team).into(photoView)
            }
            else {
                photoView.loadUserSmallCirclePhoto(user.getFirstPhotoUrl())
            }

            flagView.setBackgroundResource(DynamicResFinder.getFlagResource(adapter.activity, chatRoom.getUser().getNationalityCode()))
            // This is reset to visible on every bind because the deleted-or-banned branch sets it
            // to INVISIBLE, which keeps its layout space.
            nationalityView.visibility = View.VISIBLE

            if (chatRoom.isAdminChatroom()) {
                binding.nameView.text = "MEEFF TEAM"
                nationalityView.text = user.getNationalityString()
                flagView.visibility = View.GONE
                premiumView.visibility = View.GONE
                specialLikeView.visibility = View.GONE
                rowLayout.setBackgroundColor(Color.WHITE)
            }
            else {
                binding.nameView.text = user.getName()

                if (user.isDeleted() || user.isBanned()) {
                    nationalityView.visibility = View.INVISIBLE
                    flagView.visibility = View.GONE
                    premiumView.visibility = View.GONE
                    specialLikeView.visibility = View.GONE
                    rowLayout.setBackgroundColor(Color.WHITE)
                }
                else {
                    val calendar = user.getUserCalendar()
                    val amPm = calendar.get(Calendar.AM_PM)
                    // HOUR is the 12-hour field and runs from 0 to 11. At 13:05, AM_PM is PM and
                    // HOUR is 1, so the text ends with four spaces and then PM 01:05.
                    val hour = calendar.get(Calendar.HOUR)
                    val minute = calendar.get(Calendar.MINUTE)
                    val nationality = user.getNationalityString()

                    nationalityView.text = nationality + "    " + (if (amPm == Calendar.AM) "AM " else "PM ") + String.format("%02d:%02d", hour, minute)
                    flagView.visibility = View.VISIBLE
                    premiumView.visibility = if (chatRoom.isPremium()) View.VISIBLE else View.GONE
                    specialLikeView.visibility = if (chatRoom.isSpecialLikeMatched()) View.VISIBLE else View.GONE
                    // Premium rows get a fixed tint and all other rows get white, so a recycled
                    // row never keeps the premium tint.
                    rowLayout.setBackgroundColor(if (chatRoom.isPremium()) Color.parseColor("#FFFFF7CD") else Color.WHITE)
                }
            }

            binding.lastReadView.text = DateUtil.getElapsedTimeString(chat.getWritten())
            binding.lastMsgView.text = chat.getMessage(me, chatRoom)
            binding.newIconView.visibility = if (chatRoom.hasNew(me)) View.VISIBLE else View.GONE

            rowLayout.setTag(chatRoom)
            rowLayout.setOnClickListener(ChatRoomOpenClickListener(adapter))
            rowLayout.setOnLongClickListener(ChatRoomLongClickListener(adapter))
        }
    }
}
