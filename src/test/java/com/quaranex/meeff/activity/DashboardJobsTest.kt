package com.quaranex.meeff.activity

import android.content.Intent
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import com.google.gson.JsonObject
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.logIn
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.localserver.LocalServer
import com.quaranex.meeff.model.Chat
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AlertDialogBuilder
import unnamed.ChatMenuClickListener
import unnamed.ChatRoomListAdapter
import unnamed.ChatRoomListRefresh
import unnamed.Dialog2
import unnamed.JsonCallback
import unnamed.LoungeAdapter
import unnamed.LoungeLikeFragment
import unnamed.LoungeRefreshTask

/** The Dashboard tab's jobs, through the app's handlers and screens against the local server. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {
    private val server = LocalServer.shared()

    /** The real-time subscription polls on its own thread until the manager disconnects. */
    @org.junit.After
    fun disconnect() {
        unnamed.StartupHandler.mqttManager?.disconnect()
        com.talralin.ads.nativeads.AdxNativeAdFactory.clear()
    }
    private val app get() = GlobalApplication.instance

    /** A second user the server knows, with a token of its own. */
    private fun partner(name: String): Pair<String, String> {
        val id = "p" + System.nanoTime().toString().takeLast(23)
        server.accounts.users[id] = JsonObject().apply {
            addProperty("_id", id)
            addProperty("name", name)
            addProperty("nationalityCode", "KR")
            add("photoUrls", com.google.gson.JsonArray())
        }
        return id to server.issueToken(id)
    }

    /** A call to the server as another user (its own app). */
    private fun asUser(token: String, path: String, body: JsonObject): JsonObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty(LocalServer.TOKEN_HEADER, token)
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return com.google.gson.JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }

    private fun like(token: String, targetId: String) =
        asUser(token, "/user/undoableAnswer/v5", JsonObject().apply { addProperty("userId", targetId); addProperty("isOkay", "true") })

    /** Me and a partner who liked each other: their chat room. */
    private fun matchedRoom(): Triple<String, String, JsonObject> {
        val me = logIn("m${System.nanoTime()}@example.com")
        val (partnerId, partnerToken) = partner("Jun")
        like(partnerToken, me)
        like(server.tokens.entries.first { it.value == me }.key, partnerId)
        val room = server.chats.rooms.values.first { server.chats.view(it, me).getAsJsonObject("user").get("_id").asString == partnerId }
        return Triple(me, partnerToken, room)
    }

    private fun openChat(room: JsonObject): ChatActivity {
        // The host's "app in the foreground" (ProcessLifecycleOwner keeps its state across Robolectric's tests, so it is sent here as RealtimeStartTest does): the app connects to its real-time topic.
        // The room is listed by the match's notice that waited on the topic: once it has come, no late copy can list a left room again.
        app.onStateChanged(androidx.lifecycle.ProcessLifecycleOwner.get(), androidx.lifecycle.Lifecycle.Event.ON_START)
        await { app.chatHandler.getChatRoom(room.get("_id").asString) != null }
        val intent = Intent(app, ChatActivity::class.java).putExtra("chatRoomId", room.get("_id").asString)
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    private fun shownMessages(chat: ChatActivity) =
        (chat.chatAdapter.dataSource as ArrayList<*>).filterIsInstance<Chat>().mapNotNull { it.data?.optString("message") }

    @Test
    fun theRoomListShowsTheUsersMatches() {
        matchedRoom()
        app.chatHandler.queryDashboard()
        await { app.chatHandler.getChatRooms().size() == 1 }
        val host = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val adapter = ChatRoomListAdapter(host)
        ChatRoomListRefresh(adapter).run()

        val rooms = adapter.holders.filter { it.viewType_ == 4 }
        assertEquals(listOf("Jun"), rooms.map { it.user.name })
    }

    @Test
    fun aMessageSentIsStoredOnTheServerAndShown() {
        val (_, _, room) = matchedRoom()
        val chat = openChat(room)
        chat.sendMessage("hello there")

        await { server.chats.chats[room.get("_id").asString]!!.any { it.get("message").asString == "hello there" } }
        await { "hello there" in shownMessages(chat) }
    }

    @Test
    fun aMessageFromTheOtherUserArrivesInTheOpenChat() {
        val (_, partnerToken, room) = matchedRoom()
        val chat = openChat(room)
        asUser(partnerToken, "/chat/send/v2", JsonObject().apply { addProperty("chatRoomId", room.get("_id").asString); addProperty("message", "hi Mina") })

        await { "hi Mina" in shownMessages(chat) }
    }

    @Test
    fun readMarksMoveWhenTheOpenChatShowsANewMessage() {
        val (me, partnerToken, room) = matchedRoom()
        openChat(room)
        val sent = asUser(partnerToken, "/chat/send/v2", JsonObject().apply { addProperty("chatRoomId", room.get("_id").asString); addProperty("message", "read me") })
        val myMark = if (room.get("initUser").asString == me) "initUserLastRead" else "otherUserLastRead"

        await { room.get(myMark).asString == sent.getAsJsonObject("chat").get("written").asString }
    }

    @Test
    fun leavingARoomRemovesIt() {
        val (me, _, room) = matchedRoom()
        val chat = openChat(room)
        ChatMenuClickListener(Dialog2(AlertDialogBuilder(chat)), chat, 10.toByte()).onClick(View(chat))

        await { app.chatHandler.getChatRoom(room.get("_id").asString) == null }
        assertTrue(room.getAsJsonArray("leftUsers").contains(com.google.gson.JsonPrimitive(me)))
    }

    @Test
    fun likesReceivedListTheUsersWhoLikedMe() {
        val me = logIn("l${System.nanoTime()}@example.com")
        like(partner("Ara").second, me)
        like(partner("Bo").second, me)
        app.loungeHandler.resetAll()
        app.loungeHandler.queryOneMore()
        await { app.loungeHandler.getOneRooms().size == 2 }

        val fragment = likesPage()
        LoungeRefreshTask(fragment, 0).run()
        val adapter: LoungeAdapter = fragment.adapter
        val names = userRows(adapter).mapNotNull { it.user?.name }
        assertEquals(setOf("Ara", "Bo"), names.toSet())
    }

    /** The list's user rows (view types 4 and 5); title, banner, ad and progress rows hold no user. */
    private fun userRows(adapter: LoungeAdapter) =
        (adapter.rooms as List<*>).map { it as com.quaranex.meeff.model.WaitingRoom }.filter { it.viewType_ == 4 || it.viewType_ == 5 }

    /** The likes page as the Dashboard holds it: inside a parent fragment (its view model's owner) of MainActivity. */
    private fun likesPage(): LoungeLikeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val parent = androidx.fragment.app.Fragment()
        main.supportFragmentManager.beginTransaction().add(parent, null).commitNow()
        val fragment = LoungeLikeFragment()
        parent.childFragmentManager.beginTransaction().add(fragment, null).commitNow()
        return fragment
    }

    @Test
    fun aFreeUsersLikesPageShowsANativeAdRowAndAnAdFreeUsersNone() {
        com.talralin.ads.sharedServer.addNetwork(unnamed.NativeAdViewHolder.AD_UNIT_ID, "adpie", "com.talralin.ads.adapter.AdPieNativeAd", 1.5, null,
            JSONObject().put("title", "Meet new people").put("description", "Nearby now")
                .put("call_to_action", "Open").put("link", com.talralin.ads.sharedServer.baseUrl() + "landing"))
        val me = logIn("a${System.nanoTime()}@example.com")
        like(partner("Ara").second, me)
        app.loungeHandler.resetAll()
        app.loungeHandler.queryOneMore()
        await { app.loungeHandler.getOneRooms().size == 1 }
        // The main screen's Dashboard tab, its likes page.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<unnamed.MainTabsFragment>().first()
        tabs.selectTab(2)
        await { tabs.childFragmentManager.fragments.any { it is unnamed.DashboardTabFragment } }
        val dashboard = tabs.childFragmentManager.fragments.filterIsInstance<unnamed.DashboardTabFragment>().first()
        dashboard.pagerBinding!!.viewPager.setCurrentItem(1, false)
        await { dashboard.childFragmentManager.fragments.any { it is LoungeLikeFragment } }
        val page = dashboard.childFragmentManager.fragments.filterIsInstance<LoungeLikeFragment>().first()
        fun adTitle() = page.viewBinding.rv.findViewById<android.widget.TextView>(com.quaranex.meeff.kr.R.id.adx_native_title)?.text?.toString()
        fun adRows() = (page.adapter.rooms as List<*>).filter { (it as com.quaranex.meeff.model.WaitingRoom).viewType_ == 6 }

        // One like: the ad row follows it at the end of the list, where the user scrolls.
        await { adRows().size == 1 }
        val rv = page.viewBinding.rv
        await {
            rv.scrollToPosition(page.adapter.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // a frame lays the list out
            adTitle() == "Meet new people"
        }

        // With the ad-free item (from the server, at the next login) the list is rebuilt without the ad row.
        server.accounts.users[me]!!.addProperty("itemAdBlockValidUntil", java.time.Instant.now().plusSeconds(86_400).toString())
        var loggedIn = false
        app.authHandler.loginEmail(app.dataHandler.getMe().email, SpannableStringBuilder("secret-1"), object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) { loggedIn = true }
        })
        await { loggedIn }
        LoungeRefreshTask(page, 0).run()
        assertEquals(0, adRows().size)
        assertEquals(listOf("Ara"), userRows(page.adapter).map { it.user?.name })
    }

    @Test
    fun swipingALikeRightLikesBackAndOpensAChatRoom() {
        val me = logIn("s${System.nanoTime()}@example.com")
        val (partnerId, partnerToken) = partner("Ara")
        like(partnerToken, me)
        app.loungeHandler.resetAll()
        app.loungeHandler.queryOneMore()
        await { app.loungeHandler.getOneRooms().size == 1 }
        val fragment = likesPage()
        LoungeRefreshTask(fragment, 0).run()
        val adapter = fragment.adapter
        val position = (adapter.rooms as List<*>).indexOf(userRows(adapter).first { it.user?.id == partnerId })

        adapter.onSwipeItem(position, true)

        await { server.chats.rooms.values.any { server.chats.view(it, me).getAsJsonObject("user").get("_id").asString == partnerId } }
        assertTrue(userRows(adapter).none { it.user?.id == partnerId })
    }

    @Test
    fun likesSelectedInTheLoungeEditScreenAreRemoved() {
        val me = logIn("e${System.nanoTime()}@example.com")
        like(partner("Ara").second, me)
        like(partner("Bo").second, me)
        app.loungeHandler.resetAll()
        app.loungeHandler.queryOneMore()
        await { app.loungeHandler.getOneRooms().size == 2 }
        val intent = Intent(app, LoungeEditActivity::class.java).putExtra("viewMode", "view_mode_list").putExtra("tabMode", "tab_mode_like")
        val edit = Robolectric.buildActivity(LoungeEditActivity::class.java, intent).setup().get()
        val adapter = edit.adapter!!
        val ara = adapter.rooms.first { it.user?.name == "Ara" }

        unnamed.WaitingRoomClickListener(adapter, 0).onClick(View(edit).apply { tag = ara })
        edit.findViewById<View>(com.quaranex.meeff.kr.R.id.delete_textview).performClick()

        await { app.loungeHandler.getOneRooms().map { it.user.name } == listOf("Bo") }
        assertTrue(adapter.savedRooms.isEmpty())
    }

    @Test
    fun theVisitorsPageReadsTheVisitsFromTheServer() {
        val me = logIn("w${System.nanoTime()}@example.com")
        for (name in listOf("Ara", "Bo")) {
            asUser(partner(name).second, "/user/profile/visit/v1", JsonObject().apply { addProperty("targetId", me) })
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dashboard = unnamed.VisitorDashboardFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, dashboard).commitNow()
        fun page() = dashboard.childFragmentManager.fragments.filterIsInstance<unnamed.VisitorListPageFragment>().firstOrNull()
        fun shown() = page()?.adapter?.holders.orEmpty()

        // Title, today's date header, the two visits, the "more" row; the newest visitor's row (thumbnail mode) shows the name
        // and the time its visit has left (a week from the server).
        await { shown().any { it is unnamed.VisitorViewHolder } }
        assertEquals(listOf(0, 1, 2, 2, 3), page()!!.adapter!!.items.map { (it as com.quaranex.meeff.model.Visitor).viewType })
        val row = shown().filterIsInstance<unnamed.VisitorViewHolder>().first().binding
        assertEquals("Bo", row.thumbNameView.text.toString())
        assertTrue(row.secondTimeLeftText.text.matches(Regex("[67]d \\d\\d:\\d\\d")))
        assertEquals(main.getString(com.quaranex.meeff.kr.R.string.ids_renewal_00136),
            shown().filterIsInstance<unnamed.VisitorDateRowHolder>().first().binding.titleView.text.toString())
    }

    @Test
    fun leavingARoomFromTheDashboardListRemovesIt() {
        val (_, _, room) = matchedRoom()
        app.chatHandler.queryDashboard()
        await { app.chatHandler.getChatRoom(room.get("_id").asString) != null }
        val host = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val chatRoom = app.chatHandler.getChatRoom(room.get("_id").asString)!!

        unnamed.ChatRoomUnsubscribeClickListener(Dialog2(AlertDialogBuilder(host)), ChatRoomListAdapter(host), chatRoom).onClick(View(host))

        await { app.chatHandler.getChatRoom(room.get("_id").asString) == null }
    }

    @Test
    fun visitorsAreCountedAndBlurredWithoutTheItem() {
        val me = logIn("v${System.nanoTime()}@example.com")
        for (name in listOf("Ara", "Bo")) {
            asUser(partner(name).second, "/user/profile/visit/v1", JsonObject().apply { addProperty("targetId", me) })
        }
        app.visitorHandler.queryDashboard()
        await { app.visitorHandler.totalRowCount == 2 }

        assertEquals(1, app.visitorHandler.visibleRowCount)
        assertEquals(1, app.visitorHandler.invisibleRowCount)
    }

    @Test
    fun theHistoryShowsPastAnswersAndHoldsBackTheRestWithoutTheItem() {
        val me = logIn("h${System.nanoTime()}@example.com")
        val myToken = server.tokens.entries.first { it.value == me }.key
        for (name in listOf("A", "B", "C", "D", "E")) {
            like(myToken, partner(name).first)
        }
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val adapter = history.adapter!!
        await { !history.isLoading && adapter.answers.isNotEmpty() }

        assertEquals(3, adapter.answers.size)
        assertEquals(2, adapter.banners.size)
        assertTrue(adapter.hasMore)
        assertNull(adapter.getAnswer(3))
    }
}
