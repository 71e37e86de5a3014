package com.quaranex.meeff.calls

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.calls.CallTestSupport.post
import com.quaranex.meeff.calls.CallTestSupport.server
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity
import com.quaranex.meeff.localserver.LocalServer
import com.quaranex.meeff.model.User
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FaceTalkModule

/** Vibe Meet from a user's profile: the card's Vibe Meet button calls the user, who is rung in the room the call opens. */
@RunWith(RobolectricTestRunner::class)
class VibeMeetProfileCallTest {
    init {
        LocalServer.shared()
    }

    @Test
    fun theProfileCardsVibeMeetButtonCallsTheUserInANewRoom() {
        val coraToken = CallTestSupport.user("cora", "F")
        post(coraToken, "/facetalk/vibemeet/setting/v1", """{"isEnable":true,"isSubscribe":true}""")
        CallTestSupport.signIn("me", "M")
        GlobalApplication.instance.dataHandler.setMe(User(JSONObject("""{"_id":"me","name":"me","gender":"M","ruby":100}""")))

        val cora = JSONObject("""{"_id":"cora","name":"cora","gender":"F","photoUrls":[]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), FaceTalkUserActivity::class.java)
            .putExtra("mode", "vibeMeet")
            .putExtra("user", cora.toString())
        val activity = Robolectric.buildActivity(FaceTalkUserActivity::class.java, intent).setup().get()

        // The card reads the Vibe Meet settings and then shows its Vibe Meet button.
        fun card() = activity.pagerAdapter.attachedHolders.filterIsInstance<FaceTalkModule>().firstOrNull()
        await { card()?.binding?.vibeMeetLayout?.visibility == View.VISIBLE }
        card()!!.binding.vibeMeetLayout.performClick()

        // The call opens on the FaceTalk screen in the room the server made for it ...
        var started: Intent? = null
        await { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(FaceTalkActivity::class.java.name, started!!.component!!.className)
        assertEquals("vibe_meet", started!!.getStringExtra("connectType"))
        val roomId = started!!.getStringExtra("roomId")
        // ... and the called user is rung in that room.
        await { server.realtime.take("cora").any { it.get("cmd").asString == "facetalk_notify" && it.get("roomId").asString == roomId } }
    }
}
