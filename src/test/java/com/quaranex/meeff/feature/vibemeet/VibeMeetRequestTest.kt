package com.quaranex.meeff.feature.vibemeet

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quaranex.meeff.AppTestSupport
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetSettingInfo
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetUser
import com.quaranex.meeff.localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.JsonCallback
import unnamed.JsonParams
import unnamed.RestClient

/** Vibe Meet from the app's start: its settings are saved, its list shows the users taking calls, and a request counts against the daily limit. */
@RunWith(RobolectricTestRunner::class)
class VibeMeetRequestTest {
    private val server = LocalServer.shared()

    private class Reply : JsonCallback() {
        var result: JSONObject? = null
        var error: JSONObject? = null
        override fun onSuccess(rawResult: JSONObject?) { result = rawResult ?: JSONObject() }
        override fun onError(responseCode: Int, rawResult: JSONObject?) { error = rawResult ?: JSONObject() }
    }

    private fun await(reply: Reply): JSONObject {
        AppTestSupport.await { reply.result != null || reply.error != null }
        assertEquals(null, reply.error)
        return reply.result!!
    }

    private fun setting(): VibeMeetSettingInfo =
        Gson().fromJson(await(Reply().also { RestClient.getVibeMeetSetting(it) }).toString(), VibeMeetSettingInfo::class.java)

    @Test
    fun settingsAreSavedTheListShowsUsersAndARequestCountsAgainstTheDailyLimit() {
        AppTestSupport.logIn("vibe@example.com", "Vida")
        server.accounts.users["callee"] = JsonObject().apply { addProperty("_id", "callee"); addProperty("name", "Cora") }

        await(Reply().also { RestClient.setVibeMeetSetting(true, true, it) })
        val saved = setting()
        assertTrue(saved.isEnable && saved.isSubscribe)
        val limit = saved.itemVibemeetCount

        val params = JsonParams()
        params.putBoolean("isActive", false)
        params.putInt(30, "limit")
        val list = await(Reply().also { RestClient.post("/facetalk/vibemeet/list/v1", params, it, true) }).getJSONArray("vibemeet")
        val users = (0 until list.length()).map { VibeMeetUser(list.getJSONObject(it).getJSONObject("user"), list.getJSONObject(it).optString("updated")) }
        assertTrue(users.any { it.id == "callee" })

        await(Reply().also { RestClient.requestVibeMeet("callee", it) })
        assertEquals(limit - 1, setting().itemVibemeetCount)
    }
}
