package com.quaranex.meeff.quest

import android.app.Activity
import android.os.Looper
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.R
import com.quaranex.meeff.localserver.LocalServer
import com.quaranex.meeff.terms.AppTerms3rdPartActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.JsonCallback
import unnamed.RestClient

/** The third-party (offerwall) terms the ruby quest screen asks for, against the local server. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartTermsTest {
    private val server = LocalServer.shared()
    private val app get() = GlobalApplication.instance

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("not done in time", done())
    }

    private fun call(block: (JsonCallback) -> Unit): JSONObject? {
        var done = false
        var body: JSONObject? = null
        block(object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) { body = rawResult; done = true }
            override fun onError(responseCode: Int, rawResult: JSONObject?) { done = true }
        })
        await { done }
        return body
    }

    private fun logIn(email: String): String {
        val auth = app.authHandler
        auth.setRegisterParamString("email", email)
        auth.setRegisterParamString("password", "secret-1")
        auth.setRegisterParamString("name", "Mina")
        call { auth.register(it) }
        call { auth.loginEmail(email, SpannableStringBuilder("secret-1"), it) }
        return app.dataHandler.getMe().id
    }

    private fun offerwallStatus(id: String) =
        call { RestClient.getThirdPartAppTermsInfo(id, it) }!!.optJSONObject("tos")!!.optJSONObject("OFFERWALL")!!.optBoolean("status")

    @Test
    fun agreeingIsRecordedOnTheServerAndReturnsOk() {
        val id = logIn("terms-agree@example.com")
        assertFalse(offerwallStatus(id))

        val activity = Robolectric.buildActivity(AppTerms3rdPartActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.agree_textview).performClick()
        await { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(offerwallStatus(id))
    }

    @Test
    fun disagreeingReturnsCanceledAndRecordsNothing() {
        val id = logIn("terms-deny@example.com")

        val activity = Robolectric.buildActivity(AppTerms3rdPartActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.deny_textview).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertFalse(offerwallStatus(id))
    }
}
