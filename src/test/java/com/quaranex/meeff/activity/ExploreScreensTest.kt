package com.quaranex.meeff.activity

import android.content.Intent
import android.os.Looper
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.logIn
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.localserver.LocalServer
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.HotPickUserHandler
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Explore screens' jobs against the local server (the handler-level jobs run in
 * src/test/java/com/quaranex/meeff/util/ExploreServerTest.kt).
 */
@RunWith(RobolectricTestRunner::class)
class ExploreScreensTest {

    private val server = LocalServer.shared()
    private val app get() = GlobalApplication.instance

    private fun answer(target: String, like: Boolean) {
        app.answerQueueHandler.addAnswer(User(server.accounts.users[target]!!.toString().let { JSONObject(it) }), like)
        await { app.answerQueueHandler.isQueueEmpty() }
    }

    @Test
    fun aMutualLikeOpensTheMatchScreen() {
        val me = logIn("match-me@example.com", "MatchMe", withProfile = true)
        val other = logIn("match-other@example.com", "MatchOther", withProfile = true)
        answer(me, true)
        logIn("match-me@example.com", "MatchMe", withProfile = true)
        val detail = Robolectric.buildActivity(UserDetailActivity::class.java,
            Intent().putExtra("user", server.accounts.users[other].toString()).putExtra("mode", "UserActivity.Explore"))
            .setup().get()
        answer(other, true)
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(MatchedActivity::class.java.name, started.component!!.className)
        assertEquals(other, User(JSONObject(started.getStringExtra("user")!!)).id)
    }

    @Test
    fun hotPickShowsServerUsers() {
        (1..4).forEach { logIn("pick$it@example.com", "Pick$it", withProfile = true) }
        val picker = logIn("picker@example.com", "Picker", withProfile = true)
        HotPickUserHandler.clearUsers()
        HotPickUserHandler.loadUsers(ArrayList())
        await { HotPickUserHandler.hasUserToday() }
        val picks = HotPickUserHandler.users.map { it.id }
        assertTrue(picks.all { it in server.accounts.users.keys })
        assertFalse(picker in picks)
    }

    @Test
    fun popularShowsTheNationsThatLikedTheUser() {
        val me = logIn("popular@example.com", "Popular", withProfile = true)
        val fan = logIn("fan@example.com", "Fan", withProfile = true)
        server.accounts.users[fan]!!.addProperty("nationalityCode", "JP")
        answer(me, true)
        logIn("popular@example.com", "Popular", withProfile = true)
        val activity = Robolectric.buildActivity(UserPopularActivity::class.java).setup().get()
        await { activity.binding.g.text.isNotEmpty() } // the first slot is visible before the reply
        assertEquals(app.localeHandler.getCountryName("JP"), activity.binding.g.text.toString())
    }

    @Test
    fun openingAUsersDetailRecordsAVisit() {
        val visited = logIn("visited@example.com", "Visited", withProfile = true)
        val visitor = logIn("visitor@example.com", "Visitor", withProfile = true)
        Robolectric.buildActivity(UserDetailActivity::class.java,
            Intent().putExtra("user", server.accounts.users[visited].toString()).putExtra("mode", "UserActivity.Explore"))
            .setup()
        await { server.explore.visits[visited]?.isNotEmpty() == true }
        assertEquals(visitor, server.explore.visits[visited]!![0].getAsJsonObject("visitor").get("_id").asString)
    }

    @Test
    fun aPremiumFilterOpensTheSubscriptionForAnUnpaidUser() {
        logIn("unpaid@example.com", "Unpaid", withProfile = true)
        val filter = Robolectric.buildActivity(ExploreFilterActivity::class.java).setup().get()
        assertEquals(android.view.View.VISIBLE, filter.binding.distanceLockLayout.visibility)
        filter.binding.distanceLockLayout.performClick()
        await { shadowOf(filter).peekNextStartedActivityForResult() != null }
        val started = shadowOf(filter).nextStartedActivityForResult
        assertEquals(BuySubscriptionActivity::class.java.name, started.intent.component!!.className)
        assertEquals("plus_upgrade", started.intent.getStringExtra("mode"))
        assertEquals(8001, started.requestCode)
    }
    /** Lays the detail's list out at the row of [viewType] and returns the holder there (rows go by type: the message row is only there with a message). */
    private fun rowAt(detail: UserDetailActivity, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val list = detail.viewBinding.recyclerView
        val adapter = list.adapter!!
        val position = (0 until adapter.itemCount).first { adapter.getItemViewType(it) == viewType }
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun theDetailShowsTheBasicInfoAndTheSharedInterests() {
        val shown = logIn("detail-shown@example.com", "Shown", withProfile = true)
        server.accounts.users[shown]!!.addProperty("education", "edu_1")
        server.accounts.users[shown]!!.addProperty("interest", "travel,music")
        val viewer = logIn("detail-viewer@example.com", "Viewer", withProfile = true)
        server.accounts.users[viewer]!!.addProperty("interest", "music")
        logIn("detail-viewer@example.com", "Viewer", withProfile = true)
        val detail = Robolectric.buildActivity(UserDetailActivity::class.java,
            Intent().putExtra("user", server.accounts.users[shown].toString()).putExtra("mode", "UserActivity.Explore"))
            .setup().get()

        // Education given, no job and no height: only the education line shows.
        val info = rowAt(detail, 10) as unnamed.ProfileBasicInfoViewHolder
        assertEquals(android.view.View.VISIBLE, info.binding.mainLayout.visibility)
        assertEquals(android.view.View.VISIBLE, info.binding.educationText.visibility)
        assertEquals(android.view.View.GONE, info.binding.jobText.visibility)
        assertEquals(android.view.View.GONE, info.binding.heightText.visibility)

        // One chip per interest; only the one the viewer shares is marked.
        val interests = rowAt(detail, 13) as unnamed.ProfileInterestViewHolder
        val chips = interests.binding.flexboxLayout
        assertEquals(2, chips.childCount)
        assertFalse(chips.getChildAt(0).findViewById<android.view.View>(com.quaranex.meeff.kr.R.id.key_textview).isActivated)
        assertTrue(chips.getChildAt(1).findViewById<android.view.View>(com.quaranex.meeff.kr.R.id.key_textview).isActivated)
    }
    @Test
    fun theCustomLocationScreenRemovesTheCustomLocation() {
        logIn("custom-location@example.com", "CustomLocation", withProfile = true)
        app.locationHandler.setCustomLocation(37.5f, 127.0f)
        val screen = Robolectric.buildActivity(CustomLocationActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(com.quaranex.meeff.kr.R.id.custom_location_remove_textview).performClick()
        // The stored location is gone, the profile no longer says custom, and the caller is told.
        assertEquals(null, app.locationHandler.customLocation)
        assertTrue(screen.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
