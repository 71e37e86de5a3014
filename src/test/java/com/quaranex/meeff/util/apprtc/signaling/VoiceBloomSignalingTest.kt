package com.quaranex.meeff.util.apprtc.signaling

import android.app.Activity
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.logIn
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.calls.CallTestSupport.post
import com.quaranex.meeff.feature.vibemeet.model.VoiceBloomSignalingInfo
import com.quaranex.meeff.localserver.LocalServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import unnamed.JsonCallback
import unnamed.RestClient
import unnamed.StartupHandler

/**
 * Voice Bloom from the app's start: the app's user is paired with a waiting user, the offer and
 * the answer pass between them over the server and the real-time path, the call is extended for
 * rubies, and closing ends the room for both.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceBloomSignalingTest {
    private val server = LocalServer.shared()

    private class Events : VoiceBloomSignalingManager.SignalingEvents {
        var connected: VoiceBloomSignalingInfo? = null
        var remote: SessionDescription? = null
        override fun onSignalingConnectedToRoom(signalingInfo: VoiceBloomSignalingInfo) { connected = signalingInfo }
        override fun onSignalingRemoteDescription(signalingInfo: VoiceBloomSignalingInfo, sdp: SessionDescription) { remote = sdp }
        override fun onSignalingRemoteIceCandidate(candidate: IceCandidate) {}
        override fun onSignalingRemoteIceCandidatesRemoved(candidates: Array<IceCandidate>) {}
        override fun onSignalingChannelClose(type: String) {}
        override fun onSignalingChannelChanged() {}
        var error: String? = null
        override fun onSignalingChannelError(errorCode: Int, error: JSONObject?, command: String) { this.error = "$command $errorCode $error" }
    }

    private class Reply : JsonCallback() {
        var done = false
        var error: JSONObject? = null
        override fun onSuccess(rawResult: JSONObject?) { done = true }
        override fun onError(responseCode: Int, rawResult: JSONObject?) { error = rawResult; done = true }
    }

    @After
    fun disconnect() {
        StartupHandler.mqttManager?.disconnect()
    }

    @Test
    fun twoUsersArePairedExchangeOfferAndAnswerExtendAndCloseTheCall() {
        val app = GlobalApplication.instance
        app.authHandler.setRegisterParamString("gender", "M")
        val me = logIn("bloom@example.com", "Bora")
        // Signed up as "M": the app reads the user as male.
        assertTrue(app.dataHandler.getMe().isMale())
        server.accounts.users[me]!!.addProperty("ruby", 50)
        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)

        // The other user is already waiting for a partner.
        val other = JsonObject().apply { addProperty("_id", "listener"); addProperty("name", "Lia"); addProperty("gender", "F") }
        server.accounts.users["listener"] = other
        val otherToken = server.issueToken("listener")
        post(otherToken, "/voicebloom/partner/random/v1", """{"genderFilter":"A"}""")

        val events = Events()
        val manager = VoiceBloomSignalingManager(Robolectric.buildActivity(Activity::class.java).setup().get(), events)
        manager.connectToRandomRoom("A")
        await { events.connected != null || events.error != null }
        assertEquals(null, events.error)
        val roomId = events.connected!!.room.roomId
        assertEquals("listener", events.connected!!.partner.id)

        // The app's offer reaches the waiting user; her answer reaches the app.
        manager.sendOfferSdp(SessionDescription(SessionDescription.Type.OFFER, "v=0 offer"))
        await { events.error != null || server.realtime.take("listener").any { it.get("cmd").asString == "offer" } }
        assertEquals(null, events.error)
        val answer = JSONObject().put("cmd", "answer").put("roomId", roomId).put("sdp", "v=0 answer").toString()
        val data = Base64.encodeToString(answer.toByteArray(), Base64.NO_WRAP)
        post(otherToken, "/voicebloom/signaling/v1", """{"roomId":"$roomId","cmd":"answer","data":"$data"}""")
        await { events.remote != null }
        assertEquals(SessionDescription.Type.ANSWER, events.remote!!.type)
        assertEquals("v=0 answer", events.remote!!.description)

        // Extending the call spends the app user's rubies and tells the partner.
        val extended = Reply()
        RestClient.sendVoiceBloomSignaling(roomId, VoiceBloomSignalingManager.TYPE_COMMAND_EXTEND, "", extended)
        await { extended.done }
        assertTrue(server.accounts.users[me]!!.get("ruby").asInt < 50)
        assertTrue(server.realtime.take("listener").any { it.get("cmd").asString == "voicebloom_extend" })

        // Closing ends the room for both.
        manager.disconnectFromRoom(VoiceBloomSignalingManager.TYPE_CLOSE_NORMAL)
        await { server.realtime.take("listener").any { it.get("cmd").asString == "close" } }
        // The room's close request runs beside the close signal, so the partner's next command is
        // refused once it has landed.
        await {
            val late = post(otherToken, "/voicebloom/signaling/v1", """{"roomId":"$roomId","cmd":"ice","data":""}""")
            late.get("errorCode")?.asString == "RoomClosed"
        }
    }
}
