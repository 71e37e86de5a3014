/*
 * Handles taps in the waiting-room chat-like area, using id to pick one of three behaviours for a
 * WaitingRoomFragment. Id 0 opens the boost feature, and id 1 dispatches on the tapped view's tag
 * to start one of four actions. Any other id switches the main view model to tab 0. Every path
 * that acts logs a named event through the fragment.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchIntroActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity
import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity

class ChatLikeClickListener(@JvmField val waitingRoomFragemnt: WaitingRoomFragment, @JvmField val id: Byte) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id.toInt()) {
            0 -> {
                (waitingRoomFragemnt.activityLazy.value as MainActivity).pendingPurchaseAction = null
                waitingRoomFragemnt.mainViewModel().openFeature("boost")
                waitingRoomFragemnt.logEvent(Bundle(), "chat_like_empty_boost")
            }

            1 -> {
                // The tag is compared with boxed integer equality. A null tag or any value other
                // than 0 to 3 matches no branch, and the tap does nothing.
                val tag = view.tag
                if (tag == 0) {
                    // The menu is closed before the request is handed to RestClient along with the
                    // fragment and the tapped view.
                    waitingRoomFragemnt.closeMenu()
                    RestClient.execute(ResponseHandler2(waitingRoomFragemnt, view, 17))
                } else if (tag == 1) {
                    waitingRoomFragemnt.logEvent(Bundle(), "chat_like_vibemeet")
                    waitingRoomFragemnt.startActivity(Intent(waitingRoomFragemnt.getActivity(), VibeMeetActivity::class.java))
                    // A refresher is posted 200 ms after the activity starts, on the tapped view's
                    // message queue. Each branch passes its own number to it.
                    view.postDelayed(WaitingRoomRefresher(waitingRoomFragemnt, 2), 200L)
                } else if (tag == 2) {
                    waitingRoomFragemnt.logEvent(Bundle(), "chat_like_videocall")

                    val intent = Intent(waitingRoomFragemnt.getActivity(), FaceTalkActivity::class.java)
                    intent.putExtra("connectType", "random")
                    waitingRoomFragemnt.startActivity(intent)
                    view.postDelayed(WaitingRoomRefresher(waitingRoomFragemnt, 1), 200L)
                } else if (tag == 3) {
                    waitingRoomFragemnt.logEvent(Bundle(), "chat_like_bm")

                    waitingRoomFragemnt.startActivity(Intent(waitingRoomFragemnt.getActivity(), BlindMatchIntroActivity::class.java))
                    view.postDelayed(WaitingRoomRefresher(waitingRoomFragemnt, 3), 200L)
                }
            }

            else -> {
                // Tab 0 is selected before the event is logged.
                waitingRoomFragemnt.mainViewModel().moveToTab(0)
                waitingRoomFragemnt.logEvent(Bundle(), "chat_like_empty_swipe")
            }
        }
    }
}
