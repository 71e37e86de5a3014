/*
 * Drives Vibe Meet end to end against the shared local server. A signed-in user saves the setting,
 * the activity's list page is polled until the seeded callee appears, and a request to that callee
 * is checked against the count the setting reports. Each server call goes through a Reply whose
 * fields await polls. setting() reads the count fresh before and after the request.
 */
package com.quaranex.meeff.feature.vibemeet

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity
import com.quaranex.meeff.AppTestSupport
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetSettingInfo
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetUser
import com.quaranex.meeff.localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.JsonCallback
import unnamed.VibeMeetMainFragment
import unnamed.RestClient

/** Vibe Meet from the app's start: its settings are saved, its screen lists the users taking calls, and a request counts against the daily limit. */
@RunWith(RobolectricTestRunner::class)
class VibeMeetRequestTest {
    private val server = LocalServer.shared()

    /**
     * Collects one reply. A null body becomes an empty object, so the wait in await still ends on
     * either callback.
     */
    private class Reply : JsonCallback() {
        var result: JSONObject? = null
        var error: JSONObject? = null
        override fun onSuccess(rawResult: JSONObject?) { result = rawResult ?: JSONObject() }
        override fun onError(responseCode: Int, rawResult: JSONObject?) { error = rawResult ?: JSONObject() }
    }

    /**
     * Polls until either field is set, fails the test on an error reply, and otherwise returns the
     * success body.
     */
    private fun await(reply: Reply): JSONObject {
        AppTestSupport.await { reply.result != null || reply.error != null }
        assertEquals(null, reply.error)
        return reply.result!!
    }

    /**
     * Asks the server each time it is called, so a call after the request sees the updated count.
     */
    private fun setting(): VibeMeetSettingInfo =
        Gson().fromJson(await(Reply().also { RestClient.getVibeMeetSetting(it) }).toString(), VibeMeetSettingInfo::class.java)

    @Test
    fun settingsAreSavedTheListShowsUsersAndARequestCountsAgainstTheDailyLimit() {
        AppTestSupport.logIn("vibe@example.com", "Vida")
        // Seeded straight into the server's users, so the list page can only show it from a server
        // reply.
        server.accounts.users["callee"] = JsonObject().apply { addProperty("_id", "callee"); addProperty("name", "Cora") }

        await(Reply().also { RestClient.setVibeMeetSetting(true, true, it) })
        val saved = setting()
        assertTrue(saved.isEnable && saved.isSubscribe)
        // Read after the save, so both counts come from the same saved state: with a limit of 3,
        // the request must leave 2.
        val limit = saved.itemVibemeetCount

        // The Vibe Meet screen's list page shows the users taking calls.
        val screen = Robolectric.buildActivity(VibeMeetActivity::class.java).setup().get()
        // Searches every VibeMeetMainFragment the activity holds, and every item of each, for a
        // VibeMeetUser with the callee's id.
        fun listed() = screen.supportFragmentManager.fragments.filterIsInstance<VibeMeetMainFragment>()
            .any { page -> page.items.any { (it as? VibeMeetUser)?.id == "callee" } }
        AppTestSupport.await { listed() }

        await(Reply().also { RestClient.requestVibeMeet("callee", it) })
        assertEquals(limit - 1, setting().itemVibemeetCount)
    }
}
