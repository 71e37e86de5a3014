package unnamed

import android.os.Looper
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.localserver.LocalServer
import com.quaranex.meeff.model.User
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A chat login by token opens the notifications socket; a message sent to the channel reaches its listener with the channel. */
@RunWith(RobolectricTestRunner::class)
class ChatClientTest {
    private val viewModel = BlindMatchViewModel().apply { channelId = "bm-1" }

    private fun await(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }

    @After
    fun logOut() {
        ChatClient.listeners.remove("BlindMatch")
        ChatClient.disconnect()
    }

    @Test
    fun aMessageSentAfterLoginComesBackOverTheSocket() {
        GlobalApplication.instance.dataHandler.setMe(User(JSONObject().put("_id", "u1").put("name", "Mina")))
        val talkPlus = LocalServer.shared().talkPlus
        talkPlus.join("bm-1", "u1", "Mina", "")
        ChatClient.login(LoginRequest().apply {
            userId = "u1"
            token = talkPlus.issueLoginToken("u1")
            nickname = "Mina"
            authType = AuthType.TOKEN
        })
        assertTrue(await(10) { ChatClient.currentUser != null && ApiConfig.notificationsSocket != null })
        assertEquals("Mina", ChatClient.currentUser.username)
        ChatClient.listeners["BlindMatch"] = viewModel

        val sent = ArrayList<Any?>()
        val listener = object : ResponseListener {
            override fun onResponse(response: Any?) { sent.add(response) }
            override fun onError(code: Int, e: Exception) { sent.add(code) }
        }
        val request = CrossFilterBinding().apply {
            message = Channel(JsonParams().apply { put("id", "bm-1") })
            text = "hello"
            messageType = SendMessageType.TEXT
            contentType = ContentType.TEXT
        }
        // The socket signs in with its first frame; a message sent before that is not pushed to it.
        assertTrue(await(10) { talkPlus.socket.signedIn("u1") })
        ChatClient.sendMessage(request, listener)
        assertTrue(await(10) { viewModel.messageData.value != null && sent.isNotEmpty() })
        assertEquals("hello", viewModel.messageData.value!!.getProperty("text"))
        assertEquals("u1", (sent[0] as ChatMessage2).getProperty("userId"))
        // The message's channel is broadcast too: the member list, the user first in its group.
        assertEquals(listOf("u1"), viewModel.channelData.value!!.topUserIds_)
    }
}
