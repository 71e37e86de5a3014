package com.quaranex.meeff.calls

import android.util.Base64
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.calls.CallTestSupport.post
import com.quaranex.meeff.calls.CallTestSupport.server
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkHistoryActivity
import com.quaranex.meeff.localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.FaceTalkPartnerDialog

/** FaceTalk from the app's start: pairing, offer and answer, closing, and the history it leaves. */
@RunWith(RobolectricTestRunner::class)
class FaceTalkRandomCallTest {
    init {
        LocalServer.shared()
    }

    @Test
    fun twoUsersArePairedExchangeOfferAndAnswerAndClosingEndsTheRoomForBoth() {
        val otherToken = CallTestSupport.user("other", "F")
        // The other user waits first; the app's user is then paired with her and offers.
        post(otherToken, "/facetalk/partner/random/v1")
        CallTestSupport.signIn("me", "M")
        val activity = Robolectric.buildActivity(FaceTalkActivity::class.java).setup().get()
        activity.initCall()
        activity.notifyCallResult(0, "ALL")
        // The partner is shown; accepting makes the offer.
        await { ShadowDialog.getLatestDialog() is FaceTalkPartnerDialog }
        (ShadowDialog.getLatestDialog() as FaceTalkPartnerDialog).binding.primaryButton.performClick()
        await { activity.signalingInfo != null && activity.signalingInfo.room.roomId.isNotEmpty() }
        val roomId = activity.signalingInfo.room.roomId

        // The app's offer reaches the other user over the real-time path ...
        await { server.realtime.take("other").any { it.get("cmd").asString == "offer" } }
        // ... and her answer connects the app's peer connection.
        val answer = """{"cmd":"answer","roomId":"$roomId","sdp":"v=0 answer"}"""
        val data = Base64.encodeToString(answer.toByteArray(), Base64.NO_WRAP)
        post(otherToken, "/facetalk/signaling/v2", """{"roomId":"$roomId","cmd":"answer","data":"$data"}""")
        // ... with her ICE candidate (a peer connection connects once it has one).
        val ice = """{"cmd":"ice","roomId":"$roomId","sdpMid":"0","sdpMLineIndex":0,"sdp":"candidate:1 1 udp 2122260223 127.0.0.1 50000 typ host"}"""
        val iceData = Base64.encodeToString(ice.toByteArray(), Base64.NO_WRAP)
        post(otherToken, "/facetalk/signaling/v2", """{"roomId":"$roomId","cmd":"ice","data":"$iceData"}""")
        await { activity.isConnected }

        activity.disconnectCall("normal", null)
        await { server.realtime.take("other").any { it.get("cmd").asString == "close" } }
        val closed = post(otherToken, "/facetalk/signaling/v2", """{"roomId":"$roomId","cmd":"offer","data":""}""")
        assertEquals("RoomClosed", closed.get("errorCode").asString)

        // The history lists the call.
        val history = Robolectric.buildActivity(FaceTalkHistoryActivity::class.java).setup().get()
        await { !history.isLoading && history.adapter.histories.isNotEmpty() }
        assertEquals("other", history.adapter.histories[0].user.id)
    }
}
