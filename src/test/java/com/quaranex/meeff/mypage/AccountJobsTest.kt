package com.quaranex.meeff.mypage

import android.text.SpannableStringBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.logIn
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.JsonCallback
import unnamed.RestClient

/** My page's account jobs through the app's AuthHandler and RestClient against the local server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.shared()
        }
    }

    private val server = LocalServer.shared()
    private val auth get() = GlobalApplication.instance.authHandler

    private class Reply : JsonCallback() {
        var done = false
        var code = 0
        var body: JSONObject? = null
        override fun onSuccess(rawResult: JSONObject?) { body = rawResult; done = true }
        override fun onError(responseCode: Int, rawResult: JSONObject?) { code = responseCode; done = true }
    }

    private fun call(block: (Reply) -> Unit): Reply {
        val reply = Reply()
        block(reply)
        await { reply.done }
        return reply
    }

    @Test
    fun changingThePasswordNeedsTheOldOne() {
        logIn("password@example.com")
        assertEquals(400, call { auth.passwordChange("wrong", "secret-2", it) }.code)
        assertEquals(0, call { auth.passwordChange("secret-1", "secret-2", it) }.code)
        call { auth.logout(GlobalApplication.instance, it) }
        assertEquals(0, call { auth.loginEmail("password@example.com", SpannableStringBuilder("secret-2"), it) }.code)
    }

    @Test
    fun leavingDeletesTheAccount() {
        val id = logIn("leave@example.com")
        assertEquals(0, call { auth.leave(GlobalApplication.instance, "found someone", it) }.code)
        assertFalse(server.accounts.users.containsKey(id))
        assertFalse(auth.isLoggedIn)
    }

    @Test
    fun aReportAndABlockReachTheServer() {
        val me = logIn("report@example.com")
        val other = "b" + System.nanoTime().toString().takeLast(23)
        server.accounts.users[other] = JsonObject().apply {
            addProperty("_id", other)
            addProperty("name", "Spammer")
        }

        assertEquals(0, call { RestClient.reportUser("spam", other, "asks for money", null, it) }.code)
        assertEquals(other, server.profiles.reports[me]!!.last().get("userId").asString)

        assertEquals(0, call { auth.setBlockUser(other, it) }.code)
        assertTrue(server.accounts.blockedUsers[me]!!.contains(JsonPrimitive(other)))
    }
}
