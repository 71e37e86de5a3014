/*
 * Drives the Explore tab and the screens it opens end to end under Robolectric, with the app
 * talking to a shared in-process server whose account, answer, visit and chat records the tests
 * both seed and check. Each test logs users in (the last one logged in owns the session), edits
 * their server records, then opens screens either through `openExplore`, which leaves the tab
 * loaded and the boost offer closed, or by building an activity directly from an intent. Progress
 * is polled with `await`, while `run` advances the main looper's clock so animations and delayed
 * posts play. Emails carry `System.nanoTime()` so accounts never collide on the long-lived server.
 */
package com.quaranex.meeff.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.awaitReplies
import com.quaranex.meeff.AppTestSupport.tap
import com.quaranex.meeff.AppTestSupport.logIn
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.localserver.LocalServer
import com.quaranex.meeff.model.User
import com.quaranex.meeff.mypage.Device
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity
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
import org.robolectric.shadows.ShadowDialog
import unnamed.ExploreFragment

/**
 * The Explore screens' jobs against the local server (the handler-level jobs run in
 * src/test/java/com/quaranex/meeff/util/ExploreServerTest.kt).
 */
@RunWith(RobolectricTestRunner::class)
class ExploreScreensTest {

    /**
     * One server for every test: records from earlier tests stay, which is why each test makes its
     * own uniquely named accounts and filters the cards it needs.
     */
    private val server = LocalServer.shared()
    /**
     * A getter rather than a stored value, because Robolectric makes a new Application for each
     * test, so a captured instance would go stale.
     */
    private val app get() = GlobalApplication.instance
    /**
     * Opens activities and waits for the ones the app starts itself, as `device.await` does for
     * the detail, match and filter screens below.
     */
    private val device = Device()

    /** [names] signed up near me, then me: the main screen opens on the Explore tab, its cards loaded. */
    private fun openExplore(me: String, vararg names: String): Pair<MainActivity, ExploreFragment> {
        // Every name gets its own email, so running the same names in several tests makes fresh
        // accounts each time.
        names.forEach { logIn("${it.lowercase()}-${System.nanoTime()}@example.com", it, withProfile = true) }
        logIn(me, me.substringBefore('@'), withProfile = true)
        // Location permission plus a GPS fix at 37.5, 127.0 timed now, so the Explore search has a
        // position to send.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.5; longitude = 127.0; time = System.currentTimeMillis() })
        val main = device.open(MainActivity::class.java)
        // The Explore fragment sits two levels down: the tabs fragment in the activity's manager,
        // Explore in the tabs fragment's child manager.
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<unnamed.MainTabsFragment>().first()
        val explore = tabs.childFragmentManager.fragments.filterIsInstance<ExploreFragment>().first()
        // Polls in 20 ms clock steps until there are as many cards as names, at least one; with
        // three names it waits for three, and with none (a saved filter supplies the cards) it
        // waits for one.
        await { run(20); explore.adapter?.users.orEmpty().size >= maxOf(1, names.size) }
        awaitReplies() // the main screen's own profile refresh, whose late reply would undo what the test does next (a filter save)
        closeBoostOffer(main)
        return main to explore
    }

    /** Cards that come into an empty Explore tab bring the boost offer up over them (MainEventCollector's DiamondEvent); the user closes it. */
    private fun closeBoostOffer(main: MainActivity) {
        // The offer comes up after the cards arrive, so this waits for it to show before the
        // non-null assertion on the next line.
        await { run(20); main.diamondDialog?.isShowing == true }
        tap(main.diamondDialog!!.binding.closeImageview)
    }

    /** Runs the clock on [ms] (the answer motions play on it). */
    private fun run(ms: Long) {
        // `idleFor` moves the looper's clock forward by the given time and runs every task that
        // falls due inside it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
    }

    /** A tap on an answer button, which the screen turns off while no card can be answered. */
    private fun press(button: View) {
        // Fails with the button's resource name, e.g. "like_imageview is off", so a tap never
        // lands silently on a disabled button.
        assertTrue("${button.resources.getResourceEntryName(button.id)} is off", button.isEnabled)
        tap(button)
    }

    /**
     * The user id of the card at the view pager's current position; throws if the adapter or that
     * card is missing.
     */
    private fun ExploreFragment.current() = adapter!!.getUserAt(viewBinding.userViewpager.currentItem)!!.id

    /** My answer to [target] once the server has it and the answer's motion has ended. */
    private fun ExploreFragment.answerTo(me: String, target: String): com.google.gson.JsonObject {
        // Waits for both the server record and the end of the answer animation, so the next
        // `press` finds the buttons back on.
        await { run(50); server.explore.answers[me]?.get(target) != null && !viewBinding.answerLottieView.isAnimating }
        return server.explore.answers[me]!![target]!!
    }

    @Test
    fun aUserLikesPassesSpecialLikesAndUndoesAPassFromTheCards() {
        val email = "answers-${System.nanoTime()}@example.com"
        val me = logIn(email, "Mina", withProfile = true)
        // Set on the server record before the app logs in again in `openExplore`, so the app loads
        // the rubies with the profile.
        server.accounts.users[me]!!.addProperty("ruby", 10) // enough for an undo
        // Logs me in again with the same email after three other users, so my tab has at least
        // three cards.
        val (main, explore) = openExplore(email, "Yuki", "Hana", "Carlos")

        val liked = explore.current()
        press(explore.viewBinding.likeImageview)
        // A like is stored with `isOkay` true; the pass below is stored with it false.
        assertTrue(explore.answerTo(me, liked).get("isOkay").asBoolean)

        val passed = explore.current()
        // After a like the pager moves on, so the next card is another user.
        assertTrue(passed != liked)
        press(explore.viewBinding.nopeImageview)
        assertFalse(explore.answerTo(me, passed).get("isOkay").asBoolean)

        // Undo: the reset button's shop choice offers the last pass back; buying it brings the card back.
        press(explore.viewBinding.resetImageview)
        // The reset button first brings a choice dialog; its shop button leads to the undo offer
        // awaited next.
        tap(ShadowDialog.getLatestDialog().findViewById(com.quaranex.meeff.kr.R.id.shop_button))
        await { run(20); ShadowDialog.getLatestDialog() is unnamed.UndoSaleDialog }
        val undo = ShadowDialog.getLatestDialog() as unnamed.UndoSaleDialog
        // The offer is for the last passed card, not the liked one.
        assertEquals(passed, undo.user!!.id)
        tap(undo.binding.purchaseView)
        // Buying the undo puts the passed card back in front.
        await { run(20); explore.current() == passed }
        // The undo deletes the pass from my answers on the server, so the special like below
        // records a fresh answer.
        assertFalse(server.explore.answers[me]!!.containsKey(passed))
        assertFalse(explore.adapter!!.users.any { it.id == liked }) // an answered card does not come back

        // The special like: its message dialog for the card shown, the message goes with the like.
        press(explore.viewBinding.specialLikeImageview)
        // The message dialog is for the card now shown, which after the undo is the passed user.
        val dialog = ShadowDialog.getLatestDialog() as unnamed.ProfileDialog
        assertEquals(passed, dialog.user.id)
        dialog.binding.textInputEditText.setText("Hello there")
        tap(dialog.binding.sendTextview)
        // `answerTo` waits again because the undo removed the earlier record for this user.
        val answer = explore.answerTo(me, passed)
        assertTrue(answer.get("isOkay").asBoolean && answer.get("isSpecialLike").asBoolean)
        assertEquals("Hello there", answer.get("specialLikeMessage").asString)
    }

    @Test
    fun theLastCardIsAnsweredTooAndTheTabSaysWhenNoneAreLeft() {
        val email = "last-${System.nanoTime()}@example.com"
        val me = logIn(email, "Last", withProfile = true)
        // The only other account in this test, whom my saved nationality filter below is set up to
        // leave alone on my cards.
        val only = logIn("lone-${System.nanoTime()}@example.com", "Lone", withProfile = true)
        server.accounts.users[only]!!.addProperty("nationalityCode", "BE")
        server.accounts.users[me]!!.addProperty("filterNationalityCodes", "BE") // my saved filter: one Belgian
        val (main, explore) = openExplore(email)
        // With one matching account the first card is that user.
        assertEquals(only, explore.current())

        press(explore.viewBinding.nopeImageview)
        assertFalse(explore.answerTo(me, only).get("isOkay").asBoolean)
        // Answering the last card leaves the adapter empty and brings up the no-result layout.
        await { run(50); explore.viewBinding.noResultLayout.isShown }
    }

    /**
     * Sends an answer to `target` as whoever is logged in last, through the app's answer queue
     * rather than the cards.
     */
    private fun answer(target: String, like: Boolean) {
        // The server's Gson record is turned into an org.json object to build the app's `User`.
        app.answerQueueHandler.addAnswer(User(server.accounts.users[target]!!.toString().let { JSONObject(it) }), like)
        // Waits until the queue has sent everything, so the like is on the server before the next
        // login.
        await { app.answerQueueHandler.isQueueEmpty() }
    }

    /** Jun liked me; I like Jun from the detail: the match screen's first message opens our room, which the Dashboard lists. */
    @Test
    fun aMutualLikeFromTheDetailOpensTheMatchAndItsChatRoom() {
        val email = "match-me-${System.nanoTime()}@example.com"
        val me = logIn(email, "MatchMe", withProfile = true)
        val jun = logIn("jun-${System.nanoTime()}@example.com", "Jun", withProfile = true)
        server.accounts.users[jun]!!.addProperty("nationalityCode", "NZ")
        // Jun is logged in last at this point, so this is Jun's like for me.
        answer(me, true)
        server.accounts.users[me]!!.addProperty("filterNationalityCodes", "NZ") // my saved filter shows New Zealanders
        // Logs me back in; my tab then shows Jun, the only New Zealander.
        val (main, explore) = openExplore(email)
        assertEquals(jun, explore.current())

        // The touch layout over the card opens the user's detail.
        tap(explore.viewBinding.touchLayout)
        val detail = device.await(UserDetailActivity::class.java)
        tap(detail.viewBinding.likeImageview)
        // The detail closes as its like is sent; a phone ends it after its close animation, when the
        // like's reply (the match) has come.
        await { detail.isFinishing }
        // The like's reply carries the match; waiting for it lets the match screen start.
        awaitReplies()
        val matched = device.await(MatchedActivity::class.java)
        assertEquals("Jun", matched.binding.nameText.text.toString())
        matched.binding.messageEdit.setText("Nice to meet you")
        tap(matched.binding.sendButton)
        // Finds the room whose view for me names Jun as the other user; `first` throws if no such
        // room was made.
        val room = server.chats.rooms.values.first { server.chats.view(it, me).getAsJsonObject("user").get("_id").asString == jun }
        // The message lands on the server in that room's chat list.
        await { server.chats.chats[room.get("_id").asString].orEmpty().any { it.get("message").asString == "Nice to meet you" } }
        // Back on the main screen (the match closes itself), an interstitial ad comes up; the user closes it.
        device.await(MainActivity::class.java)
        var ad: View? = null
        // Polls for any dialog whose platform close button is shown, keeping that button in `ad`
        // for the tap.
        await { run(20); ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.closeButton)?.takeIf { it.isShown }.also { ad = it } != null }
        tap(ad!!)

        // The room in the Dashboard's chats page; its row opens the chat.
        tap(main.findViewById(com.quaranex.meeff.kr.R.id.tab_dashboard))
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<unnamed.MainTabsFragment>().first()
        // The Dashboard fragment is created only once its tab is chosen, so the test waits for it.
        await { tabs.childFragmentManager.fragments.any { it is unnamed.DashboardTabFragment } }
        val dashboard = tabs.childFragmentManager.fragments.filterIsInstance<unnamed.DashboardTabFragment>().first()
        // The chats page is the third tab of the Dashboard's tab layout.
        tap((dashboard.pagerBinding!!.tabLayout as com.google.android.material.tabs.TabLayout).getTabAt(2)!!.view)
        await { dashboard.childFragmentManager.fragments.any { it is unnamed.ChatRoomDashboardFragment } }
        val list = dashboard.childFragmentManager.fragments.filterIsInstance<unnamed.ChatRoomDashboardFragment>().first().binding!!.recyclerView as androidx.recyclerview.widget.RecyclerView
        // Rows are found by their tag, the chat room object the chat handler keeps for that room
        // id.
        fun row() = list.findViewWithTag<View>(app.chatHandler.getChatRoom(room.get("_id").asString))
        // The room must first reach the app's chat handler and then be bound as a row.
        await { run(20); app.chatHandler.getChatRoom(room.get("_id").asString) != null && row() != null }
        tap(row())
        val chat = shadowOf(main).nextStartedActivity
        // The row starts ChatActivity with the room as JSON in the "chatRoom" extra.
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(room.get("_id").asString, JSONObject(chat.getStringExtra("chatRoom")!!).getString("_id"))
    }

    /** Today's hot picks come from the server and the hot pick screen shows them, four cards once its intro has played. */
    @Test
    fun hotPicksComeFromTheServerAndShowOnTheHotPickScreen() {
        (1..4).forEach { logIn("pick$it-${System.nanoTime()}@example.com", "Pick$it", withProfile = true) }
        val picker = logIn("picker-${System.nanoTime()}@example.com", "Picker", withProfile = true)
        // Empties the picks held in memory so `loadUsers` has to fetch today's from the server.
        HotPickUserHandler.clearUsers()
        HotPickUserHandler.loadUsers(ArrayList())
        await { HotPickUserHandler.hasUserToday() }
        val picks = HotPickUserHandler.users.map { it.id }
        // Every pick is a real account on the server, and my own account is never among them.
        assertTrue(picks.all { it in server.accounts.users.keys })
        assertFalse(picker in picks)

        val hotPick = Robolectric.buildActivity(HotPickMainActivity::class.java).setup().get()
        val cards = listOf(com.quaranex.meeff.kr.R.id.first_card_user_layout, com.quaranex.meeff.kr.R.id.second_card_user_layout,
            com.quaranex.meeff.kr.R.id.third_card_user_layout, com.quaranex.meeff.kr.R.id.fourth_card_user_layout).map { hotPick.findViewById<View>(it) }
        // The cards count as shown once they are visible and have a height, which happens only
        // after the intro has played.
        await { run(50); cards.all { it.isShown && it.height > 0 } }
        // The four cards show the first four picks' names in order.
        assertEquals(HotPickUserHandler.users.take(4).map { it.name },
            cards.map { it.findViewById<android.widget.TextView>(com.quaranex.meeff.kr.R.id.name_text).text.toString() })
    }

    @Test
    fun popularShowsTheNationsThatLikedTheUser() {
        // Fixed emails: a later run logs into the same accounts.
        val me = logIn("popular@example.com", "Popular", withProfile = true)
        val fan = logIn("fan@example.com", "Fan", withProfile = true)
        server.accounts.users[fan]!!.addProperty("nationalityCode", "JP")
        // The fan is logged in last, so this is the fan's like for me.
        answer(me, true)
        // Logs me back in so the popular screen asks for my numbers.
        logIn("popular@example.com", "Popular", withProfile = true)
        val activity = Robolectric.buildActivity(UserPopularActivity::class.java).setup().get()
        await { activity.binding.mostCountry1.text.isNotEmpty() } // the first slot is visible before the reply
        // The first slot holds the country name the app's locale handler gives for the fan's code.
        assertEquals(app.localeHandler.getCountryName("JP"), activity.binding.mostCountry1.text.toString())
    }

    @Test
    fun tappingACardOpensItsDetailAndRecordsAVisit() {
        val email = "visitor-${System.nanoTime()}@example.com"
        val me = logIn(email, "Visitor", withProfile = true)
        val (main, explore) = openExplore(email, "Yuki", "Hana")
        val shown = explore.current()

        tap(explore.viewBinding.touchLayout)
        // The card's tap starts the detail through an intent; Robolectric records it instead of
        // launching it.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, started.component!!.className)
        // The detail is built from that same intent, so it gets the card's user from its extras.
        val detail = Robolectric.buildActivity(UserDetailActivity::class.java, started).setup().get()
        assertEquals(shown, detail.user!!.id)
        // Opening the detail sends a visit, stored on the server under the shown user with me as
        // visitor.
        await { server.explore.visits[shown].orEmpty().any { it.getAsJsonObject("visitor").get("_id").asString == me } }
    }

    /** Changing the filter's nationality from the Explore tab: the cards that follow are of that nationality only. */
    @Test
    fun aNationalityPickedInTheFilterChangesTheCards() {
        val email = "filter-${System.nanoTime()}@example.com"
        val me = logIn(email, "Filterer", withProfile = true)
        // Subscription fields on my server record, loaded with the login in `openExplore`.
        server.accounts.users[me]!!.addProperty("subscriptionItemId", "plus.1m") // the nationality filter is Plus's
        server.accounts.users[me]!!.addProperty("subscriptionValidUntil", "2099-01-01T00:00:00.000Z")
        val austrian = logIn("hana-${System.nanoTime()}@example.com", "Hana", withProfile = true)
        server.accounts.users[austrian]!!.addProperty("nationalityCode", "AT")
        val (main, explore) = openExplore(email, "Yuki", "Carlos")
        // Nationality of each card read from the server records; a record without a code counts as
        // "".
        fun nations() = explore.adapter!!.users.map { server.accounts.users[it.id]!!.get("nationalityCode")?.asString.orEmpty() }
        // Before the filter changes, at least one card is not Austrian.
        assertTrue(nations().any { it != "AT" })

        tap(explore.viewBinding.filterImageview)
        // The filter is started for a result; the test builds it from the recorded intent.
        val started = shadowOf(main).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(ExploreFilterActivity::class.java, started.intent).setup().get()
        tap(filter.binding.nationalityLayout)
        val picker = filter.nationalityDialog
        // Typing narrows the nationality list so Austria becomes its first row.
        picker.getBinding().searchEdittext.setText("Austria")
        fun firstRow() = picker.getBinding().contentsRecyclerview.getChildAt(0)?.findViewById<android.widget.CheckBox>(com.quaranex.meeff.kr.R.id.nationality_checkbox)
        // The row shows only after the list is filtered and laid out, hence the polling.
        await { run(20); firstRow()?.text?.toString() == "Austria" }
        tap(firstRow()!!)
        tap(picker.getBinding().nextTextview)
        assertEquals("Austria", filter.binding.nationalityText.text.toString())
        tap(filter.binding.okButton)

        await { filter.isFinishing }
        // The OK button saves the filter to my server record with the country code.
        assertEquals("AT", server.accounts.users[me]!!.get("filterNationalityCodes").asString)
        // The filter was built apart from the main screen, so its result is handed back to the
        // main screen by hand.
        shadowOf(main).receiveResult(started.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // Waits until every card is Austrian, and the Austrian account made above must be among
        // them.
        await { run(50); explore.adapter!!.users.isNotEmpty() && nations().all { it == "AT" } }
        assertTrue(explore.adapter!!.users.any { it.id == austrian })
    }

    /** The filter screen opened from the Explore tab's filter button (on the device: it ends and hands its result back as on a phone). */
    private fun openFilter(explore: ExploreFragment): ExploreFilterActivity {
        tap(explore.viewBinding.filterImageview)
        // Here the app's own start of the screen is awaited, so its result goes back with no
        // hand-off as at the `receiveResult` above.
        return device.await(ExploreFilterActivity::class.java)
    }

    /** Women picked in the filter and searched: the cards that follow are women only, and the filter shows Women when opened again. */
    @Test
    fun womenPickedInTheFilterLeaveOnlyWomenAndShowWhenReopened() {
        val email = "gender-${System.nanoTime()}@example.com"
        val me = logIn(email, "Gender", withProfile = true)
        val man = logIn("ken-${System.nanoTime()}@example.com", "Ken", withProfile = true)
        // Only Ken's record gets `gender` set to true; Hana keeps the default.
        server.accounts.users[man]!!.addProperty("gender", true)
        val woman = logIn("hana-${System.nanoTime()}@example.com", "Hana", withProfile = true)
        listOf(man, woman).forEach { server.accounts.users[it]!!.addProperty("nationalityCode", "NO") }
        server.accounts.users[me]!!.addProperty("filterNationalityCodes", "NO") // my saved filter: two Norwegians
        val (main, explore) = openExplore(email)
        // Before the change my filter yields exactly these two.
        await { run(20); explore.adapter!!.users.map { it.id }.toSet() == setOf(man, woman) }

        val filter = openFilter(explore)
        tap(filter.binding.genderFemaleButton)
        tap(filter.binding.searchButton)
        await { filter.isFinishing }
        // Only the low two bits of the saved gender type are compared, and they must equal 1 after
        // picking women.
        assertEquals(1, server.accounts.users[me]!!.get("filterGenderType").asInt and 3)
        device.await(MainActivity::class.java)
        // The tab reloads and shows only Hana.
        await { run(50); explore.adapter!!.users.map { it.id } == listOf(woman) }
        // The reload fills the tab again, so the boost offer comes up and is closed before the
        // next tap.
        closeBoostOffer(main)

        val again = openFilter(explore)
        // Reopened, the filter reads my saved choice: only the women button is activated.
        assertTrue(again.binding.genderFemaleButton.isActivated)
        assertFalse(again.binding.genderMaleButton.isActivated || again.binding.genderBothButton.isActivated)
    }

    /** Two of the featured languages picked in the filter's language list are saved with the filter. */
    @Test
    fun twoFeaturedLanguagesPickedInTheFilterAreSaved() {
        val email = "languages-${System.nanoTime()}@example.com"
        val me = logIn(email, "Lingo", withProfile = true)
        val (_, explore) = openExplore(email, "Yuki")
        val filter = openFilter(explore)
        tap(filter.binding.languageLayout)
        val list = filter.languageDialog.getBinding().languageList
        // The list binds asynchronously, so the first holder is awaited before use.
        await { run(20); list.findViewHolderForAdapterPosition(0) != null }
        // Position 0 is the featured languages row, which holds the English and Spanish
        // checkboxes.
        val featured = (list.findViewHolderForAdapterPosition(0) as unnamed.LanguageViewHolder3).binding
        tap(featured.languageEnLayout.checkBox as View)
        tap(featured.languageEsLayout.checkBox as View)
        tap(filter.languageDialog.getBinding().applyButton)
        // Apply keeps the picks pending in the dialog, in the order "en", "es".
        assertEquals(listOf("en", "es"), filter.languageDialog.pendingLanguages.map { it.code })
        tap(filter.binding.okButton)
        await { filter.isFinishing }
        // The filter's OK saves them to my record joined by a comma.
        assertEquals("en,es", server.accounts.users[me]!!.get("filterLanguageCodes").asString)
    }

    /** A like with the button on a face-verified card offers Plus (once: the flag is kept); its Next opens the Plus plan. */
    @Test
    fun likingAVerifiedUserWithTheButtonOffersPlus() {
        val email = "verified-fan-${System.nanoTime()}@example.com"
        val me = logIn(email, "Fan", withProfile = true)
        val verified = logIn("verified-${System.nanoTime()}@example.com", "Vera", withProfile = true)
        // A face-verified account, made the only card by the Icelandic filter below.
        server.accounts.users[verified]!!.addProperty("faceVerified", true)
        server.accounts.users[verified]!!.addProperty("nationalityCode", "IS")
        server.accounts.users[me]!!.addProperty("filterNationalityCodes", "IS") // my saved filter: one Icelander
        val (main, explore) = openExplore(email)
        assertEquals(verified, explore.current())

        press(explore.viewBinding.likeImageview)
        // The like is followed by the Plus offer dialog.
        await { run(50); ShadowDialog.getLatestDialog() is unnamed.RenewalDialog }
        val offer = ShadowDialog.getLatestDialog() as unnamed.RenewalDialog
        // The offer's binding is behind `value` and is cast to the form with the Next button.
        tap((offer.binding.value as unnamed.RenewalDialogBinding2).nextTextview)
        await { shadowOf(main).peekNextStartedActivity() != null }
        val plan = shadowOf(main).nextStartedActivity
        assertEquals(BuySubscriptionActivity::class.java.name, plan.component!!.className)
        // Next starts the subscription screen in "plus" mode.
        assertEquals("plus", plan.getStringExtra("mode"))
        // The offer's flag is now kept in the tab's preferences, as the kdoc's "once" says.
        assertTrue(explore.prefs.getBoolean("SuggestionSubsPhotoVerifiedDialog", false))
    }

    /** Chat now on a card: the chat-now offer for that user, then its purchase: rubies spent, the room opens and takes the first message. */
    @Test
    fun chatNowFromACardOpensARoomWithTheCardsUser() {
        val email = "chat-now-${System.nanoTime()}@example.com"
        val me = logIn(email, "Talker", withProfile = true)
        // 40 rubies before the purchase.
        server.accounts.users[me]!!.addProperty("ruby", 40)
        val (main, explore) = openExplore(email, "Yuki")
        val shown = explore.current()

        tap(explore.viewBinding.chatNowImageview)
        // The chat-now button shows a sale offer for the card's user; its Next leads to the
        // purchase dialog.
        val offer = ShadowDialog.getLatestDialog() as unnamed.ChatNowSaleDialog
        assertEquals(shown, offer.user.id)
        tap(offer.nextTextview)
        val buy = ShadowDialog.getLatestDialog() as unnamed.BuyChatNowDialog
        assertEquals(shown, buy.user.id)
        tap(buy.binding.nextTextview)
        await { shadowOf(main).peekNextStartedActivity() != null }
        // The purchase left 10 rubies, so it took 30 of the 40.
        assertEquals(10, server.accounts.users[me]!!.get("ruby").asInt)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component!!.className)
        val roomId = JSONObject(started.getStringExtra("chatRoom")!!).getString("_id")
        // The room the chat screen got has the card's user as the other side for me.
        assertEquals(shown, server.chats.view(server.chats.rooms[roomId]!!, me).getAsJsonObject("user").get("_id").asString)

        // The chat screen is built from the recorded intent so its room comes from the extra.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, started).setup().get()
        chat.viewBinding.messageEditText.setText("Hi from the cards")
        tap(chat.viewBinding.sendView)
        await { server.chats.chats[roomId].orEmpty().any { it.get("message").asString == "Hi from the cards" } }
    }

    @Test
    fun aPremiumFilterOpensTheSubscriptionForAnUnpaidUser() {
        logIn("unpaid@example.com", "Unpaid", withProfile = true)
        // Built directly, with no intent, for the unpaid user just logged in.
        val filter = Robolectric.buildActivity(ExploreFilterActivity::class.java).setup().get()
        // For an unpaid user the distance setting is covered by a lock layout.
        assertEquals(android.view.View.VISIBLE, filter.binding.distanceLockLayout.visibility)
        tap(filter.binding.distanceLockLayout)
        await { shadowOf(filter).peekNextStartedActivityForResult() != null }
        val started = shadowOf(filter).nextStartedActivityForResult
        assertEquals(BuySubscriptionActivity::class.java.name, started.intent.component!!.className)
        // The lock opens the subscription screen in "plus_upgrade" mode for a result back to the
        // filter.
        assertEquals("plus_upgrade", started.intent.getStringExtra("mode"))
        assertEquals(8001, started.requestCode)
    }
    /** Lays the detail's list out at the row of [viewType] and returns the holder there (rows go by type: the message row is only there with a message). */
    private fun rowAt(detail: UserDetailActivity, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val list = detail.viewBinding.recyclerView
        val adapter = list.adapter!!
        // The first position whose item type matches; throws NoSuchElementException when the list
        // has no row of that type.
        val position = (0 until adapter.itemCount).first { adapter.getItemViewType(it) == viewType }
        // Scrolling and draining the looper bring that position in before the list is laid out.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        // An exact 1080 by 1920 measure and layout make the list bind its visible rows, since
        // `findViewHolderForAdapterPosition` returns null for rows not laid out.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun theDetailShowsTheBasicInfoAndTheSharedInterests() {
        val shown = logIn("detail-shown@example.com", "Shown", withProfile = true)
        // The shown user has an education value and two interests, no job and no height.
        server.accounts.users[shown]!!.addProperty("education", "edu_1")
        server.accounts.users[shown]!!.addProperty("interest", "travel,music")
        val viewer = logIn("detail-viewer@example.com", "Viewer", withProfile = true)
        // The viewer shares only "music" of the two.
        server.accounts.users[viewer]!!.addProperty("interest", "music")
        // Logs the viewer in again after the record change so the app holds the interest just
        // added.
        logIn("detail-viewer@example.com", "Viewer", withProfile = true)
        // Built from the shown user's JSON and the Explore mode, as an Explore card would start
        // it.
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
        // Chips follow the order of the interest string: "travel" first, unmarked; "music" second,
        // marked.
        assertFalse(chips.getChildAt(0).findViewById<android.view.View>(com.quaranex.meeff.kr.R.id.key_textview).isActivated)
        assertTrue(chips.getChildAt(1).findViewById<android.view.View>(com.quaranex.meeff.kr.R.id.key_textview).isActivated)
    }
    @Test
    fun theCustomLocationScreenRemovesTheCustomLocation() {
        logIn("custom-location@example.com", "CustomLocation", withProfile = true)
        // A custom location is stored before the screen opens so it has one to remove.
        app.locationHandler.setCustomLocation(37.5f, 127.0f)
        val screen = Robolectric.buildActivity(CustomLocationActivity::class.java).setup().get()
        tap(screen.findViewById(com.quaranex.meeff.kr.R.id.custom_location_remove_textview))
        // The stored location is gone, the profile no longer says custom, and the caller is told.
        assertEquals(null, app.locationHandler.customLocation)
        assertTrue(screen.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun vibeMeetStopsAskingWhenOnePermissionIsDeniedForGood() {
        val email = "vibe-deny-${System.nanoTime()}@example.com"
        logIn(email, "VibeDeny", withProfile = true)
        val (main, explore) = openExplore(email, "Yuki")
        tap(explore.viewBinding.vibeMeetTextview)
        // Vibe Meet asks for its permissions; the request is kept to answer it by hand.
        val asked = shadowOf(main).lastRequestedPermission
        // The user allows the camera and the microphone and denies the rest for good.
        val allowed = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The shadow app must grant the allowed ones too, or later checks would still see them
        // denied.
        shadowOf(app).grantPermissions(*allowed.toTypedArray())
        // One result per requested permission, in the order asked: granted for camera and
        // microphone, denied for all else.
        val results = asked.requestedPermissions.map {
            if (it in allowed) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        }.toIntArray()
        // The results go to the main screen directly, as the system would deliver them.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results)
        shadowOf(Looper.getMainLooper()).idle()
        // The screen says so instead of asking again (which the system would refuse at once, over and over).
        assertTrue(shadowOf(main).lastRequestedPermission === asked)
        // The toast shows the app's string for this case.
        assertEquals(main.getString(com.quaranex.meeff.kr.R.string.ids_renewal_00906), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
