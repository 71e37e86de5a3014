/*
 * Gives one callback for a waiting-room fragment and picks its action by kind. Kind 2 tests
 * whether the item at a position has view type 2 while the adapter is in list mode. Kind 0
 * switches the adapter between list and thumb mode and redraws; any other mode string is ignored.
 * Kind 1 passes a given room to the view model. Every other kind looks the room up by position
 * first.
 */
package unnamed

import com.quaranex.meeff.model.WaitingRoom

class ViewActionHandler(
    val owner: WaitingRoomFragment,
    val kind: Byte
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
    return when (kind) {

        2.toByte() -> {
            val pos = p1 as Int
            val item = owner.getRoomAdapter().getItem(pos)
            val isViewType2 = (item.viewType_ == 2)
            (owner.getRoomAdapter().viewMode == "view_mode_list") && isViewType2
        }

        0.toByte() -> {
            val mode = p1 as String?
            when (mode) {
                "view_mode_list" -> {
                    val adapter = owner.getRoomAdapter()
                    adapter.viewMode = "view_mode_list"
                    adapter.notifyDataSetChanged()
                }

                "view_mode_thumb" -> {
                    val adapter = owner.getRoomAdapter()
                    adapter.viewMode = "view_mode_thumb"
                    adapter.notifyDataSetChanged()
                }
            }
            Unit
        }

        1.toByte() -> {
            val wr = p1 as WaitingRoom
            val vm = owner.viewModelLazy.value as WaitingRoomViewModel
            vm.handleRoom(wr)
            Unit
        }

        else -> {
            val pos = p1 as Int
            val vm = owner.viewModelLazy.value as WaitingRoomViewModel
            val wr = owner.getRoomAdapter().getItem(pos)
            vm.handleRoom(wr)
            Unit
        }
    }
    }
}
