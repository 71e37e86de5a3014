/*
 * Binds the chat list's header row by switching between its empty text and its list, based on the
 * global both-liked count.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.model.BaseViewHolder

/**
 * The header of the chat room list: the rooms liked on both sides that have no chat yet. Its empty
 * text shows while there are none, its list while there are some.
 */
class MatchedInfoViewHolder(val adapter: ChatRoomListAdapter, val binding: MatchedInfoBinding) : BaseViewHolder(binding.root) {
    /**
     * position is ignored and the count is read only at bind time, so a later change shows only
     * after the row is bound again.
     */
    override fun onBindViewHolder(position: Int) {
        val hasRooms = GlobalApplication.instance.loungeHandler.getBothCount() > 0
        binding.emptyTextView.visibility = if (hasRooms) View.GONE else View.VISIBLE
        binding.recyclerView.visibility = if (hasRooms) View.VISIBLE else View.GONE
    }
}
