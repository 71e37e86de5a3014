package co.vellezo.offerwall

import android.text.SpannableStringBuilder
import co.vellezo.offerwall.base.ui.participate.ParticipateActivity
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.JsonCallback

/** An ad the user completes on the offerwall reaches the app's server as rubies, which the app reads back. */
@RunWith(RobolectricTestRunner::class)
class VellezoRubyRewardTest {
    private class Reply : JsonCallback() {
        var done = false
        override fun onSuccess(rawResult: JSONObject?) { done = true }
        override fun onError(responseCode: Int, rawResult: JSONObject?) { done = true }
    }

    @Test
    fun aCompletedAdIsCreditedAsRubies() {
        val app = GlobalApplication.instance
        val auth = app.authHandler
        auth.setRegisterParamString("email", "wall@example.com")
        auth.setRegisterParamString("password", "secret-1")
        auth.setRegisterParamString("name", "Wren")
        val registered = Reply()
        auth.register(registered)
        OfferwallTestServer.idleUntil { registered.done }
        val login = Reply()
        auth.loginEmail("wall@example.com", SpannableStringBuilder("secret-1"), login)
        OfferwallTestServer.idleUntil { login.done && app.dataHandler.getMe() != null }
        val id = app.dataHandler.getMe().getId()

        val wall = OfferwallTestServer.server
        OfferwallTestServer.startSdk(app)
        LocalServer.shared().joinOfferwall(wall)
        Vellezo.setUid(id)
        wall.addAd(11, "Install the game", 100)
        var landing: String? = null
        Vellezo.participate(11, { landing = it }, { _, _ -> }, { })
        Robolectric.buildActivity(ParticipateActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        OfferwallTestServer.idleUntil { landing != null }

        wall.complete(landing!!.substringAfter("click_key="))
        app.dataHandler.updateMeInfo()

        OfferwallTestServer.idleUntil { app.dataHandler.getMe().getRuby() == 100 }
        assertEquals(100, app.dataHandler.getMe().getRuby())
    }
}
