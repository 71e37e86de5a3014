/*
 * Reports and blocks a seeded user from its profile screen, driving the real dialogs with taps.
 * The test logs in and puts the other user both on the server and on the explore stack. It then
 * opens UserDetailActivity in explore mode and files two reports and a block through the block
 * button's menu. Each step waits for the server's record, and for the loading dialog to close,
 * before the next tap, so the newest dialog is the menu and not the loader.
 */
package com.quaranex.meeff.mypage

import android.content.Intent
import com.quaranex.meeff.AppTestSupport.tap
import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.logIn
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.UserDetailActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.localserver.LocalServer
import com.quaranex.meeff.model.User
import org.json.JSONObject
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A member's report and block from the profile screen against the local server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Starts the shared server once, before any test instance is made.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.shared()
        }
    }

    private val server = LocalServer.shared()
    @Test
    fun aReportAndABlockFromTheProfileReachTheServerAndTheUserLeavesTheExploreCards() {
        val me = logIn("report@example.com")
        // nanoTime gives a fresh id on each run, and takeLast keeps at most its last 23
        // characters.
        val other = "b" + System.nanoTime().toString().takeLast(23)
        server.accounts.users[other] = JsonObject().apply {
            addProperty("_id", other)
            addProperty("name", "Spammer")
        }
        // The user's card on the explore stack.
        val explore = GlobalApplication.instance.exploreHandler
        // Inserted on the explore stack so the test can check at the end that the block removes
        // the user from it.
        explore.insertUndoableUser(User(JSONObject(server.accounts.users[other].toString())))
        val detail = Robolectric.buildActivity(UserDetailActivity::class.java, Intent()
            .putExtra("user", server.accounts.users[other].toString()).putExtra("mode", "UserActivity.Explore")).setup().get()
        // Taps the view with that id in whichever dialog is newest: the menu or the reason sheet
        // that was just opened.
        fun tap(id: Int) = tap(ShadowDialog.getLatestDialog().findViewById<View>(id))

        tap(detail.viewBinding.blockImageview)
        tap(R.id.report_textview)
        tap(R.id.reason_1st_textview)
        await { server.profiles.reports[me]?.any { it.get("userId").asString == other } == true }
        await { detail.photoLoader?.isShowing != true } // the report's loading dialog goes with the reply
        // Another reason: the words typed in go with the report.
        tap(detail.viewBinding.blockImageview)
        tap(R.id.report_textview)
        tap(R.id.reason_5th_textview)
        // The fifth reason takes free text, and the report carries that text to the server.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.reason_edittext).setText("Asked me for money")
        tap(R.id.confirm_textview)
        await { server.profiles.reports[me]?.any { it.toString().contains("Asked me for money") } == true }
        await { detail.photoLoader?.isShowing != true } // the report's loading dialog goes with the reply

        tap(detail.viewBinding.blockImageview)
        tap(R.id.block_textview)
        tap(R.id.confirm_textview)
        await { server.accounts.blockedUsers[me]?.contains(JsonPrimitive(other)) == true }
        // The block also takes the user out of the explore cards, not only onto the server's
        // blocked list.
        await { explore.usersExplored!!.none { it.id == other } }
    }
}
