package com.quaranex.meeff.calls

import android.content.Intent
import android.util.Base64
import com.quaranex.meeff.calls.CallTestSupport.await
import com.quaranex.meeff.calls.CallTestSupport.post
import com.quaranex.meeff.calls.CallTestSupport.server
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity
import com.quaranex.meeff.localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.JsonCallback
import unnamed.RestClient

/** Voice Bloom from its call screen: pairing, extending the call (rubies), and closing it for both. */
@RunWith(RobolectricTestRunner::class)
class VoiceBloomTest {
    init {
        LocalServer.shared()
    }

    @Test
    fun twoUsersArePairedTheCallIsExtendedAndClosingEndsItForBoth() {
        val otherToken = CallTestSupport.user("listener", "F")
        post(otherToken, "/voicebloom/partner/random/v1", """{"genderFilter":"A"}""")
        CallTestSupport.signIn("speaker", "M")
        val activity = Robolectric.buildActivity(VoiceBloomMainActivity::class.java,
            Intent().putExtra("option_gender", "A")).setup().get()
        await { activity.signalingInfo?.room?.roomId?.isNotEmpty() == true }
        val roomId = activity.signalingInfo!!.room.roomId
        val answer = Base64.encodeToString("""{"cmd":"answer","roomId":"$roomId","sdp":"v=0"}""".toByteArray(), Base64.NO_WRAP)
        post(otherToken, "/voicebloom/signaling/v1", """{"roomId":"$roomId","cmd":"answer","data":"$answer"}""")
        await { activity.isConnected }

        // Extending spends rubies and lengthens the room; the holder reads the new length.
        val holder = activity.viewModel
        val seconds = activity.signalingInfo!!.room.seconds
        val rubies = server.accounts.users["speaker"]!!.get("ruby").asInt
        var extended = false
        RestClient.sendVoiceBloomSignaling(roomId, "voicebloom_extend", "", object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) { holder.getVoiceBloomPartnerInfo(roomId); extended = true }
        })
        await { extended && (holder.stateLiveData.value?.room?.seconds ?: 0) > seconds }
        assertTrue(server.accounts.users["speaker"]!!.get("ruby").asInt < rubies)
        assertTrue(server.realtime.take("listener").any { it.get("cmd").asString == "voicebloom_extend" })

        activity.finishVoiceBloom()
        await { server.realtime.take("listener").any { it.get("cmd").asString == "close" } }
        assertEquals("RoomClosed",
            post(otherToken, "/voicebloom/signaling/v1", """{"roomId":"$roomId","cmd":"ice","data":""}""").get("errorCode").asString)
    }
}
