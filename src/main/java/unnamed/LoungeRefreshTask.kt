/*
 * Runnable that, for kind 0, rebuilds the lounge adapter's rows from the lounge handler's rooms.
 * It adds an optional banner row chosen by the current user's item state, then a title row, then
 * room rows with native ad rows mixed in. A progress row is added at the end when another page
 * exists. The new rows replace the adapter's list in place, its holder cache is cleared and the
 * list is redrawn. Any other kind selects a tab on the matching view model instead.
 */
package unnamed

import android.view.View

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.model.WaitingRoom

class LoungeRefreshTask (@JvmField val owner: LoungeLikeFragment, @JvmField val kind: Byte) : Runnable {

    override fun run() {
        when (kind) {
            0.toByte() -> {
                val loungeHandler = GlobalApplication.instance.loungeHandler
                val isQueryingDash: Boolean = loungeHandler.isQueryingDashboard
                val binding = owner.viewBinding
                // While the dashboard query runs, the empty-state layout stays hidden; otherwise
                // it shows only when oneCount is zero or below.
                if (isQueryingDash) {
                    binding.noResultLayout.visibility = View.GONE
                } else {
                    binding.noResultLayout.visibility = if (loungeHandler.oneCount <= 0) View.VISIBLE else View.GONE
                }
                val adapter: LoungeAdapter = owner.adapter

                // Cast to a mutable list so its contents can be replaced in place once the new
                // rows are built.
                val items = adapter.rooms as MutableList<WaitingRoom>
                val newItems: MutableList<WaitingRoom> = mutableListOf()
                var addedAdBanner = false
                val rooms: MutableList<WaitingRoom> = loungeHandler.oneRooms

                val currentUser = GlobalApplication.getCurrentUser()

                // Banners need a user whose isItemBoostValidDate is null. With oneCount at ten or
                // more, a type 1 banner is added unless explore-block or cross-filter items are
                // valid; below ten, a type 2 boost banner is added.
                if (currentUser != null && currentUser.isItemBoostValidDate() == null) {
                    if (loungeHandler.oneCount >= 10) {
                        if (!currentUser.isItemExploreBlockValid() && !currentUser.isItemCrossFilterValid()) {
                            val topBannerRoom =
                                WaitingRoom(
                                    null
                                )
                            topBannerRoom.id = "VIEW_TYPE_TOP_BANNER"
                            topBannerRoom.viewType_ = 1
                            newItems.add(topBannerRoom)
                        }
                    } else {
                        val boostRoom =
                            WaitingRoom(null)
                        boostRoom.id = "VIEW_TYPE_TOP_BANNER_FOR_BOOST"
                        boostRoom.viewType_ = 2
                        newItems.add(boostRoom)
                    }
                }

                // The title row (type 3) is always added, so the rebuilt list is never empty.
                run {
                    val titleRoom =
                        WaitingRoom(
                            null
                        )
                    titleRoom.id = "VIEW_TYPE_TITLE"
                    titleRoom.viewType_ = 3
                    newItems.add(titleRoom)
                }
                var index = 0
                for (room in rooms) {
                    try {
                        val currentUser = GlobalApplication.getCurrentUser()

                        if (currentUser!=null && !currentUser.isAdBlockByLogic() && !currentUser.isItemAdBlockValid()) {
                            // a native ad before every sixth room
                            if (index > 0 && index % 6 == 0) {
                                val waitingRoom = WaitingRoom(null).apply {
                                    id = "VIEW_TYPE_NATIVE_AD+$index"
                                    viewType_ = 6
                                }
                                newItems.add(waitingRoom)
                                addedAdBanner = true
                            }
                        }

                        // Each room is copied from its data, with type 5 for users with a VIP
                        // label and type 4 otherwise. An exception skips only that room, and the
                        // index still advances.
                        val waitingRoom = WaitingRoom(room.data)
                        waitingRoom.viewType_ = (if (waitingRoom.getUser()
                                .hasActiveVipLabel()
                        ) 5 else 4)
                        newItems.add(waitingRoom)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    index++

                }

                val currentUser1 = GlobalApplication.getCurrentUser()

                // No ad is mixed in when there are six rooms or fewer, so a single ad row goes
                // after them if any rooms exist.
                if (currentUser1 != null && !currentUser1.isAdBlockByLogic() && !currentUser1.isItemAdBlockValid()) {
                    if (!addedAdBanner && !rooms.isEmpty()) {
                        val waitingRoom = WaitingRoom(null).apply {
                            id = "VIEW_TYPE_NATIVE_AD"
                            viewType_ = 6
                        }
                        newItems.add(waitingRoom)
                    }
                }

                // The type 0 progress row stays last and appears only when hasOneNext reports
                // more.
                if (loungeHandler.hasOneNext()) {
                    val item = WaitingRoom(
                        null
                    )
                    item.id = "VIEW_TYPE_PROGRESS"
                    item.viewType_ = 0
                    newItems.add(item)
                }


                // The old rows are swapped out only after the new list is complete. The holder
                // cache is cleared before the full-change notice because row positions and types
                // may have changed.
                items.clear()
                items.addAll(newItems)
                adapter.holderCache.clear()

                adapter.notifyDataSetChanged()

            }

            else -> {
                owner.getMatchingViewModel().selectTab(1)
            }
        }
    }
}
