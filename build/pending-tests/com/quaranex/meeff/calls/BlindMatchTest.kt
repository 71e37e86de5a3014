package com.quaranex.meeff.calls

import android.Manifest
import com.quaranex.meeff.calls.CallTestSupport.await
import com.quaranex.meeff.calls.CallTestSupport.post
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchIntroActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BlindMatchViewModel
import unnamed.ChatClient

/** Blind Match from its intro: two users enter one TalkPlus channel, get a round result, and leaving ends it. */
@RunWith(RobolectricTestRunner::class)
class BlindMatchTest {
    init {
        LocalServer.shared()
    }

    @Test
    fun twoUsersShareAChannelGetAResultAndLeavingEndsIt() {
        val otherToken = CallTestSupport.user("bm-other", "F")
        post(otherToken, "/blindmatch/login/v2")
        CallTestSupport.signIn("bm-me", "M")
        LocalServer.shared().blindMatch.channelSize = 2
        post(otherToken, "/blindmatch/enter/v3")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

        val intro = Robolectric.buildActivity(BlindMatchIntroActivity::class.java).setup().get()
        val viewModel = androidx.lifecycle.ViewModelProvider(intro)[BlindMatchViewModel::class.java]
        await { viewModel.loginResult.value == 200 && ChatClient.currentUser != null }
        intro.findViewById<android.view.View>(R.id.enter_textview).performClick()
        await { viewModel.enterResult.value != null }
        val channelId = viewModel.enterResult.value!!.getString("channelId")
        assertEquals(2, viewModel.enterResult.value!!.getJSONArray("members").length())

        val info = post(otherToken, "/blindmatch/info/v3", """{"channelId":"$channelId"}""")
        assertTrue(info.get("started").asBoolean)
        val result = post(otherToken, "/blindmatch/result/v3", """{"channelId":"$channelId","choice":"bm-me"}""")
        assertTrue(result.has("result") || result.has("matched"))

        post(otherToken, "/blindmatch/leave/v3", """{"channelId":"$channelId"}""")
        val after = post(otherToken, "/blindmatch/info/v3", """{"channelId":"$channelId"}""")
        assertEquals(false, after.get("started").asBoolean)
    }
}
