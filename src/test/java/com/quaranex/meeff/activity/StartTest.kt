package com.quaranex.meeff.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.SpannableStringBuilder
import com.google.gson.JsonObject
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.JsonCallback

/** The start: SplashActivity's init, then login or the main screen, as the stored token decides. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = LocalServer.shared()
    private val auth get() = GlobalApplication.instance.authHandler

    @Before
    fun grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
    }

    /** The next activity the app starts within a few seconds, or null. */
    private fun nextStarted(current: Activity): Intent? {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?: shadowOf(current).nextStartedActivity)?.let { return it }
            idle(20)
        }
        return null
    }

    private fun signUp(email: String) {
        auth.setRegisterParamString("email", email)
        auth.setRegisterParamString("password", "secret-1")
        auth.setRegisterParamString("name", "Mina")
        auth.setRegisterParamInt("birth_year", 1999)
        auth.setRegisterParamString("language_first_code", "ko")
        auth.setRegisterParamString("language_interest_codes_v3", "en")
        auth.setRegisterParamString("language_interest_levels_v3", "3")
        var done = false
        val reply = object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) { done = true }
            override fun onError(responseCode: Int, rawResult: JSONObject?) { done = true }
        }
        auth.register(reply)
        val end = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < end) idle(5)
        done = false
        auth.loginEmail(email, SpannableStringBuilder("secret-1"), reply)
        while (!done && System.currentTimeMillis() < end) idle(5)
    }

    private fun startSplash(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun aStoredTokenSkipsLogin() {
        signUp("stored@example.com")
        assertTrue(auth.canLogin())

        val next = nextStarted(startSplash())

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun anAuthErrorClearsTheTokenAndLeadsBackToLogin() {
        auth.setLoginToken("token-the-server-never-issued")
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = nextStarted(first.get())!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The splash finished itself; the host pauses and ends it before the main screen runs.
        first.pause().stop().destroy()

        // The main screen's first authenticated request is refused, so the start begins again.
        val mainScreen = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        val splash = nextStarted(mainScreen.get())!!
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // The main screen finished itself and the host ends it; every other refused request
        // restarted the same splash (CLEAR_TOP), so those starts are one splash screen.
        mainScreen.pause().stop().destroy()
        idle(500)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name) app.nextStartedActivity
        val login = nextStarted(Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get())

        assertEquals(LoginBranchActivity::class.java.name, login!!.component!!.className)
        assertFalse(auth.canLogin())
    }

    @Test
    fun anUpdateRequiredAnswerKeepsTheSplashScreen() {
        server.route("/api/init/v2") { call ->
            throw LocalServer.ApiError(400, "UpdateRequired", "Please update the app.")
        }
        try {
            val splash = startSplash()

            assertNull(nextStarted(splash))
            assertFalse(splash.isFinishing)
        } finally {
            server.route("/api/init/v2") { call ->
                call.reply(JsonObject().apply { addProperty("server_now", System.currentTimeMillis()) })
            }
        }
    }
}
