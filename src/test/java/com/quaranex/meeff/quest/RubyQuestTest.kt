package com.quaranex.meeff.quest

import android.widget.TextView
import co.vellezo.offerwall.OfferwallTestServer
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.base.ui.show.ShowActivity
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.logIn
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.RubyQuestActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.localserver.LocalServer
import com.quaranex.meeff.terms.AppTerms3rdPartActivity
import com.quaranex.meeff.terms.AppTermsUtils
import java.util.Locale
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.JsonCallback

/** The ruby quest screen (RubyQuestActivity with MineFragment) against the local and offerwall servers. */
@RunWith(RobolectricTestRunner::class)
class RubyQuestTest {
    private val server = LocalServer.shared()
    private val app get() = GlobalApplication.instance
    private var locale: Locale? = null

    @Before
    fun korea() {
        // Vellezo and IVE are offered only in Korea.
        locale = Locale.getDefault()
        Locale.setDefault(Locale.KOREA)
        OfferwallTestServer.server.reset()
    }

    @After
    fun restore() {
        Locale.setDefault(locale!!)
    }

    private fun call(block: (JsonCallback) -> Unit) {
        var done = false
        block(object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) { done = true }
            override fun onError(responseCode: Int, rawResult: JSONObject?) { done = true }
        })
        await { done }
    }

    @Test
    fun aUserWhoAgreedToTheTermsOpensTheVellezoOfferwallWithTheirRubiesShown() {
        val id = logIn("quest-agreed@example.com")
        server.quests.thirdPartTerms[id] = true
        server.shop.changeRubies(server.accounts.users[id]!!, 30, "test")

        val activity = Robolectric.buildActivity(RubyQuestActivity::class.java).setup().get()
        val ruby = activity.findViewById<TextView>(R.id.ruby_textview)
        await { ruby.text.toString() == "30 Ruby" }

        activity.findViewById<android.view.View>(R.id.first_cardview).performClick()
        // The SDK starts its screen from the application context.
        var started: android.content.Intent? = null
        await { started = started ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }

        assertEquals(ShowActivity::class.java.name, started!!.component?.className)
        assertEquals(id, Vellezo.getUid())
    }

    @Test
    fun agreeingOnTheTermsScreenOpensTheOfferwallAndIsRemembered() {
        val id = logIn("quest-agrees@example.com")

        val activity = Robolectric.buildActivity(RubyQuestActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.first_cardview).performClick()
        var request: android.content.Intent? = null
        await { request = request ?: shadowOf(activity).nextStartedActivity; request != null }
        assertEquals(AppTerms3rdPartActivity::class.java.name, request!!.component?.className) // asked for the terms first

        val terms = Robolectric.buildActivity(AppTerms3rdPartActivity::class.java, request).setup().get()
        terms.findViewById<TextView>(R.id.agree_textview).performClick()
        await { terms.isFinishing }
        shadowOf(activity).receiveResult(request, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)

        var started: android.content.Intent? = null
        await { started = started ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        assertEquals(ShowActivity::class.java.name, started!!.component?.className)
        assertTrue(AppTermsUtils.isAgreeThirdPartTerms(activity, id))
        assertEquals(true, server.quests.thirdPartTerms[id])
    }
}
