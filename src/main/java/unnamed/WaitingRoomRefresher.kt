/*
 * Runs a refresh for WaitingRoomFragment on whatever thread executes it, with the constructor byte
 * picking the job. Mode 0 reads the shared lounge handler from GlobalApplication, sets the second
 * tab's visibility and rebuilds the adapter's rows in place. The rows are a title, one row per
 * special-like room and an optional progress row. All other modes ask the fragment's view model to
 * reload with 1.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.model.BaseData
import com.quaranex.meeff.model.WaitingRoom

class WaitingRoomRefresher(val fragment: WaitingRoomFragment, val x: Byte) : Runnable {

    override fun run() {
        when (x) {
            0.toByte() -> {
                val loungeHandler =
                    GlobalApplication.instance.loungeHandler

                // shown only while there are no special likes
                if (loungeHandler.isQueryingDashboard) {
                    (fragment.viewBinding.secondTab as LinearLayout).setVisibility(View.GONE)
                } else if (loungeHandler.specialLikeCount <= 0) {
                    (fragment.viewBinding.secondTab as LinearLayout).setVisibility(View.VISIBLE)
                } else {
                    (fragment.viewBinding.secondTab as LinearLayout).setVisibility(View.GONE)
                }

                val waitingRoomAdapter = fragment.getAdapter()
                val list = waitingRoomAdapter.items
                GlobalApplication.instance.dataHandler.getMe()
                val specialLikeList =
                    loungeHandler.specialLikeRooms

                // Row order is title (view type 1), rooms (view type 2), then a progress row (view
                // type 0) when more pages exist. For example, three rooms plus a next page give
                // five rows.
                val newList: ArrayList<BaseData> = ArrayList()

                val title = WaitingRoom(null)
                title.setId("VIEW_TYPE_TITLE")
                title.viewType_ = 1
                newList.add(title)

                for (i in specialLikeList.indices) {
                    // A room whose data makes the WaitingRoom constructor throw is logged and left
                    // out, and the remaining rooms are still added.
                    try {
                        var item: BaseData
                        item = WaitingRoom(specialLikeList.get(i).data)
                        item.viewType_ = 2
                        newList.add(item)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (loungeHandler.hasSpecialLikeNext()) {
                    val progress = WaitingRoom(null)
                    progress.setId("VIEW_TYPE_PROGRESS")
                    progress.viewType_ = 0
                    newList.add(progress)
                }

                // The adapter's own list is cleared and refilled rather than replaced.
                // notifyDataSetChanged then redraws every row.
                list.clear()
                list.addAll(newList)
                waitingRoomAdapter.notifyDataSetChanged()
            }

            // Every byte other than 0, including values above 3, reaches the same reload(1) call.
            1.toByte(), 2.toByte(), 3.toByte() -> {
                fragment.getViewModel().reload(1)
            }

            else -> {
                fragment.getViewModel().reload(1)
            }
        }
    }
}
