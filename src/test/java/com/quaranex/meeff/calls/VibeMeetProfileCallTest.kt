/*
 * Covers Vibe Meet, reached from the Find tab, with other users acting as callers and callees
 * through the server. callee seeds a user with a photo and turns on her taking calls and notices.
 * openVibeMeet taps into the activity and waits for its grid and loading dialog. A call from a
 * user's card opens FaceTalk in a new room and rings her. Missed calls list only a call hung up
 * before the app started, and calling back rings that caller. The settings sheet saves a switch
 * turned off. An incoming call rings with the caller's name and connects after her offer and ICE
 * candidate.
 */
package com.quaranex.meeff.calls

import com.quaranex.meeff.mypage.Device
import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.tap
import com.quaranex.meeff.calls.CallTestSupport.post
import com.quaranex.meeff.calls.CallTestSupport.server
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity
import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetHistoryUser
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetUser
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ExpandedBottomSheetDialog
import unnamed.FaceTalkModule
import unnamed.VibeMeetDialog
import unnamed.VibeMeetFragment
import unnamed.VibeMeetMainFragment

/** Vibe Meet from the Find tab: calling a listed user from her card, the missed calls (a call hung up while the user was away rings no more at the start) and calling back, the settings, and answering a call with the caller's name on the call. */
@RunWith(RobolectricTestRunner::class)
class VibeMeetProfileCallTest {
    private val device = Device()

    init {
        // Calls LocalServer.shared() before any test body, so the shared server is obtained ahead
        // of the first request.
        LocalServer.shared()
    }

    /** A user taking Vibe Meet calls, with a photo; her token. */
    private fun callee(id: String): String {
        val token = CallTestSupport.user(id, "F")
        // Her photo URL is built from her id, which gives the grid a picture for her card.
        server.accounts.users[id]!!.add("photoUrls", JsonParser.parseString("""["http://127.0.0.1/$id.jpg"]"""))
        // Both switches are sent as true with her own token, so she takes calls before the app
        // looks for her.
        post(token, "/facetalk/vibemeet/setting/v1", """{"isEnable":true,"isSubscribe":true}""")
        return token
    }

    /** Vibe Meet, tapped open from the Find tab; the user waits until its grid has loaded and the loading dialog over it has gone. */
    private fun openVibeMeet(find: unnamed.VoiceBloomFragment): VibeMeetActivity {
        tap(find.binding.vibeMeetLayout)
        val vibeMeet = device.await(VibeMeetActivity::class.java)
        // Each poll drains the main looper. The wait ends when the main page has items and the
        // photo loader is either absent or not showing.
        await {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            vibeMeet.supportFragmentManager.fragments.filterIsInstance<VibeMeetMainFragment>().firstOrNull()?.items?.isNotEmpty() == true &&
                vibeMeet.photoLoader?.isShowing != true
        }
        return vibeMeet
    }

    @Test
    fun aListedUsersCardCallsHerInANewRoom() {
        callee("cora")
        val (_, find) = CallTestSupport.findTab(device, "vm-caller", "M")
        val vibeMeet = openVibeMeet(find)
        // The missed-calls tooltip hangs from the second tab's word.
        await { vibeMeet.missedCallPopup?.isShowing == true }

        // The grid lists her; her photo opens her card.
        val grid = vibeMeet.findViewById<RecyclerView>(R.id.recyclerview)
        val page = vibeMeet.supportFragmentManager.fragments.filterIsInstance<VibeMeetMainFragment>().first()
        await { page.items.any { (it as? VibeMeetUser)?.id == "cora" } }
        // The user scrolls to her card (other users of the server may come first).
        grid.scrollToPosition(page.items.indexOfFirst { (it as? VibeMeetUser)?.id == "cora" })
        // Her photo is found among the laid-out children by the VibeMeetUser stored in the view's
        // tag, so only a bound row matches. The lookup runs again on each call.
        fun photo() = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<View>(R.id.photo_imageview) }
            .firstOrNull { (it?.tag as? VibeMeetUser)?.id == "cora" }
        await { photo() != null }
        tap(photo()!!)
        val card = device.await(FaceTalkUserActivity::class.java)

        // The card reads the Vibe Meet settings and then shows its Vibe Meet button.
        fun module() = card.pagerAdapter.attachedHolders.filterIsInstance<FaceTalkModule>().firstOrNull()
        await { module()?.binding?.vibeMeetLayout?.visibility == View.VISIBLE }
        tap(module()!!.binding.vibeMeetLayout)

        // The call opens on the FaceTalk screen in the room the server made for it ...
        var started: Intent? = null
        // The card starts the next activity by itself; polling its shadow catches the intent once
        // it has been started.
        await { shadowOf(card).nextStartedActivity?.also { started = it } != null }
        assertEquals(FaceTalkActivity::class.java.name, started!!.component!!.className)
        // The intent carries connectType vibe_meet and the roomId of the room that was made for
        // the call.
        assertEquals("vibe_meet", started!!.getStringExtra("connectType"))
        val roomId = started!!.getStringExtra("roomId")
        // ... and the called user is rung in that room.
        await { server.realtime.take("cora").any { it.get("cmd").asString == "facetalk_notify" && it.get("roomId").asString == roomId } }
    }

    @Test
    fun theMissedCallsListTheUnansweredCallerWithAPhotoAndCallHerBack() {
        // Before the app is on, one user rings and is answered (on another device, which took the ring); another rings and hangs up.
        CallTestSupport.user("vm-missed", "M")
        // ring has the caller's token ask the server to call vm-missed and returns the new room's
        // id.
        fun ring(token: String) = post(token, "/facetalk/partner/vibemeet/v2", """{"targetId":"vm-missed"}""").getAsJsonObject("room").get("roomId").asString
        val answered = ring(callee("vm-picked"))
        // vm-missed answers the first ring with his own token by sending facetalk_notify, as
        // another device would, so that call counts as taken.
        post(server.issueToken("vm-missed"), "/facetalk/signaling/v2", """{"roomId":"$answered","cmd":"facetalk_notify","data":""}""")
        // The realtime messages already held for vm-missed are taken here, before the app signs in
        // as him.
        server.realtime.take("vm-missed")
        val missed = callee("vm-misser")
        // The second caller closes her room before anyone answers, which leaves exactly one missed
        // call.
        post(missed, "/facetalk/partner/close/v2", """{"roomId":"${ring(missed)}"}""")
        val (_, find) = CallTestSupport.findTab(device, "vm-missed", "M")
        val vibeMeet = openVibeMeet(find)
        // The second tab, at index 1, holds the missed calls.
        tap(vibeMeet.binding.tabLayout.getTabAt(1)!!.view)

        // Only the unanswered call is listed; its row shows her photo and a call-back button, which rings her.
        val page = vibeMeet.supportFragmentManager.fragments.filterIsInstance<VibeMeetFragment>().first()
        // The list is read only once its page is resumed, has items and no photo loader is
        // showing.
        await { shadowOf(android.os.Looper.getMainLooper()).idle(); page.isResumed && page.items.isNotEmpty() && vibeMeet.photoLoader?.isShowing != true }
        // Exactly one entry is listed, vm-misser; the answered call from vm-picked is absent.
        assertEquals(listOf("vm-misser"), page.items.map { (it as VibeMeetHistoryUser).id })
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        var row: View? = null
        // The first row's view holder exists only after the list has laid it out.
        await { list.findViewHolderForAdapterPosition(0)?.itemView.also { row = it } != null }
        assertTrue(row!!.findViewById<View>(R.id.photo_imageview).isShown)
        // The call she hung up is over: no ring came at the start.
        assertTrue(ShadowDialog.getShownDialogs().none { it is VibeMeetDialog })
        tap(row!!.findViewById(R.id.call_textview))
        // Calling back reaches her as a facetalk_notify.
        await { server.realtime.take("vm-misser").any { it.get("cmd").asString == "facetalk_notify" } }
    }

    @Test
    fun theSettingsSheetShowsEachSwitchAndSavesOneTurnedOff() {
        val (_, find) = CallTestSupport.findTab(device, "vm-settings", "F")
        val vibeMeet = openVibeMeet(find)
        tap(vibeMeet.binding.optionView)
        // The option view opens an ExpandedBottomSheetDialog that holds the two switches and a
        // confirm button.
        await { ShadowDialog.getLatestDialog() is ExpandedBottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog()
        val takeCalls = sheet.findViewById<View>(R.id.first_option_textview)
        // Calls are taken, notices are off; the user turns taking calls off and saves.
        assertTrue(takeCalls.isSelected && !sheet.findViewById<View>(R.id.second_option_textview).isSelected)
        tap(takeCalls)
        assertTrue(!takeCalls.isSelected)
        tap(sheet.findViewById(R.id.confirm_textview))
        // The save is checked on the server: the Vibe Meet settings stored for this user have
        // isEnable false. The !! requires that an entry exists for the user.
        await { !server.calls.vibeMeetSettings["vm-settings"]!!.get("isEnable").asBoolean }
    }

    @Test
    fun anAnsweredCallShowsTheCallersName() {
        val callerToken = callee("vm-ringer")
        // Only the app, signed in and on the Find tab, is needed here; the returned pair is not
        // used.
        CallTestSupport.findTab(device, "vm-answerer", "M")
        // She calls; the app rings with her name.
        val roomId = post(callerToken, "/facetalk/partner/vibemeet/v2", """{"targetId":"vm-answerer"}""").getAsJsonObject("room").get("roomId").asString
        // The incoming ring is a VibeMeetDialog, shown while the user is still on the Find tab.
        await { ShadowDialog.getLatestDialog() is VibeMeetDialog }
        val ring = ShadowDialog.getLatestDialog()
        assertEquals("vm-ringer", ring.findViewById<TextView>(R.id.vibe_meet_call_name_textview).text.toString())
        tap(ring.findViewById(R.id.vibe_meet_call_accept_textview))
        val call = device.await(FaceTalkActivity::class.java)

        // The answering side tells her it is there; her offer and candidate connect the call.
        await { server.realtime.take("vm-ringer").any { it.get("cmd").asString == "facetalk_notify" } }
        for (command in listOf("""{"cmd":"offer","roomId":"$roomId","sdp":"v=0 offer"}""",
                """{"cmd":"ice","roomId":"$roomId","sdpMid":"0","sdpMLineIndex":0,"sdp":"candidate:1 1 udp 2122260223 127.0.0.1 50000 typ host"}""")) {
            // cmd is chosen by whether the command text contains offer: the first command is sent
            // as offer and the ICE candidate as ice.
            val cmd = if (command.contains("offer")) "offer" else "ice"
            // The whole command is sent Base64-encoded, without line wraps, as the data field.
            val data = Base64.encodeToString(command.toByteArray(), Base64.NO_WRAP)
            post(callerToken, "/facetalk/signaling/v2", """{"roomId":"$roomId","cmd":"$cmd","data":"$data"}""")
        }
        // An answer to her offer must reach her before the call is checked as connected.
        await { server.realtime.take("vm-ringer").any { it.get("cmd").asString == "answer" } }
        await { call.isConnected }
        val name = call.connectedFragment.requireView().findViewById<TextView>(R.id.name_textview)
        await { name.text.toString() == "vm-ringer" }
        assertTrue(name.isShown)
    }
}
