package com.quaranex.meeff.calls

import com.quaranex.meeff.calls.CallTestSupport.await
import com.quaranex.meeff.calls.CallTestSupport.post
import com.quaranex.meeff.calls.CallTestSupport.server
import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetUser
import com.quaranex.meeff.localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.RecyclerUserAdapter
import unnamed.RestClient
import unnamed.VibeMeetMainFragment
import unnamed.JsonCallback
import org.json.JSONObject

/** Vibe Meet from its screen: the user list, the saved settings, and requests against the daily limit. */
@RunWith(RobolectricTestRunner::class)
class VibeMeetTest {
    init {
        LocalServer.shared()
    }

    @Test
    fun listsUsersSavesSettingsAndARequestPastTheDailyLimitCostsRubies() {
        val otherToken = CallTestSupport.user("callee", "F")
        post(otherToken, "/facetalk/vibemeet/setting/v1", """{"isEnable":true,"isSubscribe":true}""")
        val callerToken = CallTestSupport.signIn("caller", "M")
        post(callerToken, "/facetalk/vibemeet/setting/v1", """{"isEnable":true,"isSubscribe":false}""")

        val activity = Robolectric.buildActivity(VibeMeetActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.first { it is VibeMeetMainFragment } as VibeMeetMainFragment
        val adapter: RecyclerUserAdapter = page.adapter
        await { !adapter.loading && adapter.users.any { (it as VibeMeetUser).id == "callee" } }

        // The settings dialog saves what its toggles show.
        activity.settingInfo = com.google.gson.Gson().fromJson("""{"isEnable":true,"isSubscribe":false}""",
            com.quaranex.meeff.feature.vibemeet.model.VibeMeetSettingInfo::class.java)
        activity.onActionOption(null)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(com.quaranex.meeff.kr.R.id.second_option_textview).performClick()
        dialog.findViewById<android.view.View>(com.quaranex.meeff.kr.R.id.confirm_textview).performClick()
        await { CallTestSupport.get(callerToken, "/facetalk/vibemeet/setting/v1").get("isSubscribe").asBoolean }

        // Requests past the free ones spend rubies.
        val before = server.accounts.users["caller"]!!.get("ruby").asInt
        var answered = 0
        repeat(server.calls.vibeMeetDailyLimit + 1) {
            RestClient.requestVibeMeet("callee", object : JsonCallback() {
                override fun onSuccess(rawResult: JSONObject?) { answered++ }
            })
        }
        await { answered == server.calls.vibeMeetDailyLimit + 1 }
        assertEquals(before - server.calls.vibeMeetPrice, server.accounts.users["caller"]!!.get("ruby").asInt)
        assertTrue(adapter.users.isNotEmpty())
    }
}
