package com.quaranex.meeff.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.text.SpannableStringBuilder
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
import org.robolectric.annotation.Config
import unnamed.JsonCallback
import unnamed.RestClient

/** The Explore jobs through the app's own handlers and screens, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExploreServerTest.ServerApplication::class)
class ExploreServerTest {
    /** Starts the local server before the app, so RestClient.baseUrl points at it. */
    class ServerApplication : GlobalApplication() {
        override fun onCreate() {
            LocalServer.shared()
            super.onCreate()
        }
    }

    private val server = LocalServer.shared()
    private val app get() = GlobalApplication.instance

    private class Reply : JsonCallback() {
        var success: JSONObject? = null
        var error: JSONObject? = null
        override fun onSuccess(rawResult: JSONObject?) { success = rawResult ?: JSONObject() }
        override fun onError(responseCode: Int, rawResult: JSONObject?) { error = rawResult ?: JSONObject() }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("no reply from the local server", done())
    }

    /** Signs a user up and in through AuthHandler; returns its id. The last one stays signed in. */
    private fun signIn(email: String, name: String): String {
        val auth = app.authHandler
        auth.setRegisterParamString("email", email)
        auth.setRegisterParamString("password", "secret-1")
        auth.setRegisterParamString("name", name)
        auth.setRegisterParamInt("birth_year", 1999)
        auth.setRegisterParamString("language_first_code", "ko")
        auth.setRegisterParamString("language_interest_codes_v3", "en")
        auth.setRegisterParamString("language_interest_levels_v3", "3")
        val registered = Reply()
        auth.register(registered)
        await { registered.success != null || registered.error != null }
        val login = Reply()
        auth.loginEmail(email, SpannableStringBuilder("secret-1"), login)
        await { login.success != null }
        return login.success!!.getJSONObject("user").getString("_id")
    }

    /** The device has a location fix, so ExploreHandler's query goes out. */
    private fun giveLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.5; longitude = 127.0; time = System.currentTimeMillis() })
    }

    private fun explore(): List<String> {
        val handler = app.exploreHandler
        handler.resetQueryExplore()
        await { handler.isExplored() && !handler.isExploring }
        return handler.usersExplored!!.map { it.id }
    }

    private fun answer(target: String, like: Boolean) {
        app.answerQueueHandler.addAnswer(User(server.accounts.users[target]!!.toString().let { JSONObject(it) }), like)
        await { app.answerQueueHandler.isQueueEmpty() }
    }

    @Test
    fun cardsComeFromTheServer() {
        signIn("card-other@example.com", "Other")
        val me = signIn("card-me@example.com", "Me")
        giveLocation()
        val cards = explore()
        assertTrue(cards.isNotEmpty())
        assertTrue(cards.all { it in server.accounts.users.keys })
        assertFalse(me in cards)
    }

    @Test
    fun likeAndPassChangeTheServersStateAndUndoTakesTheLastAnswerBack() {
        val liked = signIn("liked@example.com", "Liked")
        val passed = signIn("passed@example.com", "Passed")
        val me = signIn("answerer@example.com", "Answerer")
        answer(liked, true)
        answer(passed, false)
        assertTrue(server.explore.answers[me]!![liked]!!.get("isOkay").asBoolean)
        assertFalse(server.explore.answers[me]!![passed]!!.get("isOkay").asBoolean)
        // Going back a card and answering again replaces the answer (the answers are undoable).
        answer(passed, true)
        assertTrue(server.explore.answers[me]!![passed]!!.get("isOkay").asBoolean)
        giveLocation()
        assertFalse(liked in explore())
    }

    @Test
    fun aMutualLikeOpensTheMatchScreen() {
        val me = signIn("match-me@example.com", "MatchMe")
        val other = signIn("match-other@example.com", "MatchOther")
        answer(me, true)
        signIn("match-me@example.com", "MatchMe")
        val detail = Robolectric.buildActivity(UserDetailActivity::class.java,
            Intent().putExtra("user", server.accounts.users[other].toString()).putExtra("mode", "UserActivity.Explore"))
            .setup().get()
        answer(other, true)
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(MatchedActivity::class.java.name, started.component!!.className)
        assertEquals(other, User(JSONObject(started.getStringExtra("user")!!)).id)
    }

    @Test
    fun aSavedFilterChangesTheNextCards() {
        val korean = signIn("kr@example.com", "Korean")
        server.accounts.users[korean]!!.addProperty("nationalityCode", "KR")
        val japanese = signIn("jp@example.com", "Japanese")
        server.accounts.users[japanese]!!.addProperty("nationalityCode", "JP")
        signIn("filterer@example.com", "Filterer")
        giveLocation()
        val saved = Reply()
        RestClient.updateFilter(0, 0, 0, 0, "", false, "JP", "", "", 0, false, false, saved)
        await { saved.success != null }
        val cards = explore()
        assertTrue(japanese in cards)
        assertFalse(korean in cards)
        assertTrue(cards.all { server.accounts.users[it]!!.get("nationalityCode")?.asString == "JP" })
    }

    @Test
    fun hotPickShowsServerUsers() {
        (1..4).forEach { signIn("pick$it@example.com", "Pick$it") }
        val picker = signIn("picker@example.com", "Picker")
        HotPickUserHandler.clearUsers()
        HotPickUserHandler.loadUsers(ArrayList())
        await { HotPickUserHandler.hasUserToday() }
        val picks = HotPickUserHandler.users.map { it.id }
        assertTrue(picks.all { it in server.accounts.users.keys })
        assertFalse(picker in picks)
    }

    @Test
    fun popularShowsTheNationsThatLikedTheUser() {
        val me = signIn("popular@example.com", "Popular")
        val fan = signIn("fan@example.com", "Fan")
        server.accounts.users[fan]!!.addProperty("nationalityCode", "JP")
        answer(me, true)
        signIn("popular@example.com", "Popular")
        val activity = Robolectric.buildActivity(UserPopularActivity::class.java).setup().get()
        await { activity.binding.m.visibility == android.view.View.VISIBLE }
        assertEquals(app.localeHandler.getCountryName("JP"), activity.binding.g.text.toString())
    }

    @Test
    fun openingAUsersDetailRecordsAVisit() {
        val visited = signIn("visited@example.com", "Visited")
        val visitor = signIn("visitor@example.com", "Visitor")
        Robolectric.buildActivity(UserDetailActivity::class.java,
            Intent().putExtra("user", server.accounts.users[visited].toString()).putExtra("mode", "UserActivity.Explore"))
            .setup()
        await { server.explore.visits[visited]?.isNotEmpty() == true }
        assertEquals(visitor, server.explore.visits[visited]!![0].getAsJsonObject("visitor").get("_id").asString)
    }

    @Test
    fun aLikeOverTheDailyQuotaReachesTheListenersAsRequestExceeded() {
        val first = signIn("quota-a@example.com", "QuotaA")
        val second = signIn("quota-b@example.com", "QuotaB")
        val me = signIn("quota-me@example.com", "QuotaMe")
        val codes = ArrayList<String>()
        val listener = object : com.quaranex.meeff.util.AnswerQueueHandler.OnAnswerExceptionListener {
            override fun onAnswerException(errorType: String, user: User, response: JSONObject) { codes.add(errorType) }
        }
        app.answerQueueHandler.registerAnswerExceptionListener(listener)
        val quota = com.quaranex.meeff.localserver.ExploreApi.dailyLikeQuota
        com.quaranex.meeff.localserver.ExploreApi.dailyLikeQuota = 1
        try {
            answer(first, true)
            answer(second, true)
        } finally {
            com.quaranex.meeff.localserver.ExploreApi.dailyLikeQuota = quota
            app.answerQueueHandler.unregisterAnswerExceptionListener(listener)
        }
        assertEquals(listOf("RequestExceeded"), codes)
        assertFalse(server.explore.answers[me]!!.containsKey(second))
    }

    @Test
    fun aPremiumFilterOpensTheSubscriptionForAnUnpaidUser() {
        signIn("unpaid@example.com", "Unpaid")
        val filter = Robolectric.buildActivity(ExploreFilterActivity::class.java).setup().get()
        filter.binding.distanceLockLayout.performClick()
        await { shadowOf(filter).peekNextStartedActivityForResult() != null }
        val started = shadowOf(filter).nextStartedActivityForResult
        assertEquals(BuySubscriptionActivity::class.java.name, started.intent.component!!.className)
        assertEquals("plus_upgrade", started.intent.getStringExtra("mode"))
        assertEquals(8001, started.requestCode)
    }
}
