/*
 * Handles four callbacks for LoungeLikeFragment, chosen by mode. Mode 0 switches the room list
 * between list and thumbnail layouts, 1 passes a WaitingRoom to the lounge view model, and 2
 * answers a yes/no question about the room at a position. Any other mode hands the room at a
 * position to the view model. Every mode returns Unit except 2, which returns a Boolean.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.model.WaitingRoom

class LoungeTopBannerListener(val fragment: LoungeLikeFragment, val mode: Byte) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (mode.toInt()) {
            0 -> {
                // A null or unrecognised view mode changes nothing and still returns Unit.
                val listMode = arg as String?
                if (listMode == "view_mode_list") {
                    (fragment.viewBinding.headerView as View).visibility = View.GONE
                    (fragment.viewBinding.footerView as View).visibility = View.GONE
                    val adapter = fragment.adapter
                    adapter.viewMode = "view_mode_list"
                    // notifyDataSetChanged makes the adapter rebind every row under the new mode.
                    adapter.notifyDataSetChanged()
                } else if (listMode == "view_mode_thumb") {
                    (fragment.viewBinding.headerView as View).visibility = View.VISIBLE
                    (fragment.viewBinding.footerView as View).visibility = View.VISIBLE
                    val adapter = fragment.adapter
                    adapter.viewMode = "view_mode_thumb"
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }

            1 -> {
                val waitingRoom = arg as WaitingRoom
                (fragment.loungeViewModel.value as WaitingRoomViewModel).handleRoom(waitingRoom)
                return Unit
            }

            2 -> {
                val position = arg as Int
                val triggerType = fragment.adapter.getRoomAt(position).viewType_
                // True only in list layout for a room whose viewType_ is 4 or 5; viewType_ 4 in
                // thumbnail layout gives false.
                val isTriggerType = triggerType == 4 || triggerType == 5
                return fragment.adapter.viewMode == "view_mode_list" && isTriggerType
            }

            else -> {
                val position = arg as Int
                (fragment.loungeViewModel.value as WaitingRoomViewModel).handleRoom(fragment.adapter.getRoomAt(position))
                return Unit
            }
        }
    }
}
