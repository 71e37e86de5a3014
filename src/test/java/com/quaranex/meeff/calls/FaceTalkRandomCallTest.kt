/*
 * Drives one FaceTalk call from start to finish. The app's user opens FaceTalk from the Find tab,
 * sets the gender filter and waits, while a second user posts to the server to be paired and to
 * send signaling. The order matters: the app must have its signaling info before the partner asks
 * for a random room, and the partner's offer must reach the app before the partner dialog can
 * answer it. Once the call connects and is closed, the server refuses further signaling in that
 * room, and the history screen lists the partner.
 */
package com.quaranex.meeff.calls

import com.quaranex.meeff.mypage.Device
import android.util.Base64
import android.view.View
import android.widget.TextView
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.tap
import com.quaranex.meeff.calls.CallTestSupport.post
import com.quaranex.meeff.calls.CallTestSupport.server
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkHistoryActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.FaceTalkPartnerDialog

/** FaceTalk from the Find tab: pairing, the partner's offer answered, the call with her name, closing, and the history it leaves. */
@RunWith(RobolectricTestRunner::class)
class FaceTalkRandomCallTest {
    /**
     * One Device per test instance opens the activities this test walks through and waits for
     * them.
     */
    private val device = Device()

    init {
        // Calls LocalServer.shared() before any test body runs, so the shared server is obtained
        // ahead of the first request.
        LocalServer.shared()
    }

    private fun signal(token: String, roomId: String, command: String) {
        // The full command JSON is sent Base64-encoded, without line wraps, as the data field; its
        // cmd is also sent in the clear.
        val data = Base64.encodeToString(command.toByteArray(), Base64.NO_WRAP)
        // The cmd name is taken from the command text: for {"cmd":"offer",...} the first group is
        // offer. The !! makes a command without a cmd field fail the test at once.
        val cmd = Regex("\"cmd\":\"(\\w+)\"").find(command)!!.groupValues[1]
        post(token, "/facetalk/signaling/v2", """{"roomId":"$roomId","cmd":"$cmd","data":"$data"}""")
    }

    @Test
    fun theWaitingSideAnswersThePartnersOfferAndTheCallShowsHerName() {
        val otherToken = CallTestSupport.user("ft-caller", "F")
        val (_, find) = CallTestSupport.findTab(device, "ft-me", "M")
        tap(find.binding.faceTalkLayout)
        val activity = device.await(FaceTalkActivity::class.java)
        // The info sheet closes by its word; the gender filter's pick is told apart and becomes the screen's.
        tap(activity.findViewById(R.id.top_center_imageview))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.close_textview))
        tap(activity.findViewById(R.id.filter_imageview))
        val filter = ShadowDialog.getLatestDialog()
        tap(filter.findViewById(R.id.option_2_layout))
        // After the tap, option 2 is selected and option 3 is not; saving then leaves genderFilter
        // at F, which the next check confirms.
        assertTrue(filter.findViewById<View>(R.id.option_2_layout).isSelected && !filter.findViewById<View>(R.id.option_3_layout).isSelected)
        tap(filter.findViewById(R.id.next_textview))
        assertEquals("F", activity.genderFilter)
        // The app's user waits first; the other user is then paired with him and offers.
        tap(activity.findViewById(R.id.explore_layout))
        // Once signalingInfo is set the app is waiting, so the other user's random request that
        // follows can be paired with it.
        await { activity.signalingInfo != null }
        // The other user's random-partner request returns the shared room; every later signal uses
        // its roomId.
        val roomId = post(otherToken, "/facetalk/partner/random/v1").getAsJsonObject("room").get("roomId").asString
        signal(otherToken, roomId, """{"cmd":"offer","roomId":"$roomId","sdp":"v=0 offer"}""")
        // The partner is shown; accepting answers her offer.
        await { ShadowDialog.getLatestDialog() is FaceTalkPartnerDialog }
        val dialog = ShadowDialog.getLatestDialog() as FaceTalkPartnerDialog
        assertEquals("ft-caller", dialog.binding.nameTextview.text.toString())
        tap(dialog.binding.primaryButton)
        // The app's answer must appear among the realtime messages the server holds for the other
        // user before the ICE step.
        await { server.realtime.take("ft-caller").any { it.get("cmd").asString == "answer" } }
        // Her ICE candidate connects the call (a peer connection connects once it has one).
        signal(otherToken, roomId, """{"cmd":"ice","roomId":"$roomId","sdpMid":"0","sdpMLineIndex":0,"sdp":"candidate:1 1 udp 2122260223 127.0.0.1 50000 typ host"}""")
        await { activity.isConnected }
        // The connected fragment's view is the in-call screen on which the partner's name appears.
        val call = activity.connectedFragment.requireView()
        await { call.findViewById<TextView>(R.id.name_textview).text.toString() == "ft-caller" }

        // The close button comes after the countdown; closing ends the room for both.
        val close = call.findViewById<View>(R.id.close_imageview)
        // Each poll advances the main looper's clock by one second, which runs the countdown until
        // the close button is shown.
        await { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); close.isShown }
        tap(close)
        await { server.realtime.take("ft-caller").any { it.get("cmd").asString == "close" } }
        // Once the room is closed, even the other user's signaling is refused with errorCode
        // RoomClosed.
        val closed = post(otherToken, "/facetalk/signaling/v2", """{"roomId":"$roomId","cmd":"offer","data":""}""")
        assertEquals("RoomClosed", closed.get("errorCode").asString)

        // The idle screen's history lists the call.
        var historyButton: View? = null
        // The history button is looked up again on each poll, and only a shown one is kept for the
        // tap.
        await { activity.findViewById<View>(R.id.top_right_imageview)?.takeIf { it.isShown }.also { historyButton = it } != null }
        tap(historyButton!!)
        val history = device.await(FaceTalkHistoryActivity::class.java)
        // The list must have finished loading and hold at least one entry before its first entry
        // is read.
        await { !history.isLoading && history.adapter.histories.isNotEmpty() }
        assertEquals("ft-caller", history.adapter.histories[0].user.id)
        assertTrue(history.findViewById<View>(R.id.recyclerview).isShown)
        tap(history.findViewById(R.id.close_imageview))
        // Tapping close finishes the history activity.
        assertTrue(history.isFinishing)
    }
}
