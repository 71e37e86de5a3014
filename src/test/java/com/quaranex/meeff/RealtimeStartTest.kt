package com.quaranex.meeff

import android.text.SpannableStringBuilder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.JsonCallback
import unnamed.StartupHandler

/** Back in the foreground the app connects to the user's real-time topic; the server's "rubyAdded" refreshes the user. */
@RunWith(RobolectricTestRunner::class)
class RealtimeStartTest {
    private class Reply : JsonCallback() {
        var done = false
        override fun onSuccess(rawResult: JSONObject?) { done = true }
        override fun onError(responseCode: Int, rawResult: JSONObject?) { done = true }
    }

    /** The subscription polls on its own thread until the manager disconnects. */
    @After
    fun disconnect() {
        StartupHandler.mqttManager?.disconnect()
    }

    @Test
    fun aRubyAddedMessageRefreshesTheUser() {
        val server = LocalServer.shared()
        val app = GlobalApplication.instance
        val auth = app.authHandler
        auth.setRegisterParamString("email", "iot@example.com")
        auth.setRegisterParamString("password", "secret-1")
        auth.setRegisterParamString("name", "Ira")
        val registered = Reply()
        auth.register(registered)
        await { registered.done }
        val login = Reply()
        auth.loginEmail("iot@example.com", SpannableStringBuilder("secret-1"), login)
        await { login.done && app.dataHandler.getMe() != null }
        val id = app.dataHandler.getMe().getId()
        assertEquals(0, app.dataHandler.getMe().getRuby())

        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        server.accounts.users[id]!!.addProperty("ruby", 30)
        server.realtime.publish(id, JsonObject().apply { addProperty("cmd", "rubyAdded") })

        await { app.dataHandler.getMe().getRuby() == 30 }
        assertTrue(app.inForeground && app.startupHandler.connected)
    }
}
