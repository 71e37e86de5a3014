/*
 * Walks My page's account jobs through the app's own screens against the shared local server,
 * using a Device to follow activity changes. openMyPage signs a user up and in, opens
 * MainActivity, switches to the settings tab, and returns the My page fragment with its tooltips
 * dismissed. row, section and shown find controls as a user would, by scrolling and checking
 * visibility. Direct AuthHandler calls go through call with the shared reply, which counts
 * callbacks and keeps the last response code. Each test checks the server's stored data or the
 * next screen, often after awaitReplies, so that a late reply cannot undo the next change.
 */
package com.quaranex.meeff.mypage

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.material.tabs.TabLayout
import com.quaranex.meeff.AppTestSupport.tap
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.awaitReplies
import com.quaranex.meeff.AppTestSupport.logIn
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.FootageReportActivity
import com.quaranex.meeff.activity.AccountInfoActivity
import com.quaranex.meeff.activity.AlarmActivity
import com.quaranex.meeff.activity.DirectLoginActivity
import com.quaranex.meeff.activity.FaqActivity
import com.quaranex.meeff.activity.LoginBranchActivity
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.activity.NoticeActivity
import com.quaranex.meeff.activity.WebDetailActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.activity.MyItemActivity
import com.quaranex.meeff.activity.PendingDeviceManagerActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.SettingActivity
import com.quaranex.meeff.activity.SplashActivity
import com.quaranex.meeff.activity.UnsubscribeActivity
import com.quaranex.meeff.localserver.LocalServer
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
import unnamed.JsonCallback
import unnamed.MyInfoFragment

/** My page's account jobs, through the app's screens and AuthHandler against the local server. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [TaskShadow::class])
class MyPageTest {
    private val server = LocalServer.shared()
    /**
     * A getter, so each use reads the current GlobalApplication instance.
     */
    private val app get() = GlobalApplication.instance

    /**
     * Shared by every call. replies only grows. lastError holds 0 after a success or the HTTP code
     * after an error, for the latest reply.
     */
    private var replies = 0
    private var lastError = -1
    private val reply = object : JsonCallback() {
        override fun onSuccess(rawResult: JSONObject?) { lastError = 0; replies++ }
        override fun onError(responseCode: Int, rawResult: JSONObject?) { lastError = responseCode; replies++ }
    }

    /**
     * Waits for one more reply than there were before block ran, so a reply counted earlier cannot
     * end the wait.
     */
    private fun call(block: () -> Unit) {
        val before = replies
        block()
        await { replies > before }
    }

    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh Device and no
     * stack carries over.
     */
    private val device = Device()

    /** Signs a user up (with what the sign-up screens ask) and in, starts the app and opens My page by its tab. */
    private fun openMyPage(email: String): MyInfoFragment {
        // Set on authHandler before logIn runs, so they are already in its register parameters
        // when the user is signed up.
        app.authHandler.setRegisterParamString("description", "Hello from Seoul")
        app.authHandler.setRegisterParamString("purpose", "1,chat")
        logIn(email, withProfile = true)
        // Granted before MainActivity opens, so its first permission checks already see them.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA)
        // The main screen itself (the first start's tutorial over it is StartTest's).
        val main = device.open(MainActivity::class.java)
        tap(main.findViewById(R.id.tab_setting))
        device.run(200)
        // My page's own refresh of the user answered: a late reply would set back what the test changes next.
        awaitReplies()
        // My page is a child fragment of one of MainActivity's fragments. single fails if it is
        // missing or found twice.
        val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MyInfoFragment>().single()
        // Its tooltips come up over its top bar and rubies; the user taps them away.
        listOfNotNull(page.couponTooltip, page.rubyCommonTooltip, page.rubyExpiryTooltip).forEach { if (it.isShowing) tap(it.contentView) }
        return page
    }

    /** My page's menu row that reads [word], scrolled to as a user would. */
    private fun MyInfoFragment.row(word: String): View {
        // Scrolls one position at a time so that each row in turn gets bound, giving the Device 20
        // ms to lay it out. The first shown exact match wins, and its parent, the row, is
        // returned.
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerview)
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            device.run(20)
            textOf(list, word)?.let { return it.parent as View }
        }
        throw AssertionError("no row reads $word")
    }

    /**
     * Depth-first and exact: the text must equal word in full and be shown, which needs every
     * ancestor to be visible.
     */
    private fun textOf(root: View, word: String): View? = when (root) {
        is TextView -> root.takeIf { it.text.toString() == word && it.isShown }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textOf(root.getChildAt(it), word) }
        else -> null
    }

    /**
     * The settings icon sits on My page, and await returns once SettingActivity is on top.
     */
    private fun openSettings(email: String): SettingActivity {
        tap(openMyPage(email).requireView().findViewById(R.id.setting_imageview))
        return device.await(SettingActivity::class.java)
    }

    @Test
    fun leavingDeletesTheAccountAndStartsOverOnce() {
        val settings = openSettings("leave@example.com")
        val id = app.dataHandler.getMe().id
        tap(settings.findViewById(R.id.account_info_textview))
        val account = device.await(AccountInfoActivity::class.java)
        // Its own reload of the user shows a loading dialog until it is answered.
        awaitReplies()
        tap(account.findViewById(R.id.unsubscribe_textview))
        val leave = device.await(UnsubscribeActivity::class.java)
        leave.binding.descriptionEditText.setText("found someone")
        // Starts are counted from here, so only the ones the confirm brings are compared below.
        val before = device.started.size
        tap(leave.binding.confirmButton)
        // The account is gone from the server before the app starts over.
        await { !server.accounts.users.containsKey(id) }
        device.await(LoginBranchActivity::class.java)
        // Two more seconds give any further start time to happen, and it would then show up in the
        // list below.
        device.run(2_000)
        assertFalse(app.authHandler.isLoggedIn)
        // The app starts over once: the splash, then the login branch, which stays.
        assertEquals(listOf(SplashActivity::class.java.name, LoginBranchActivity::class.java.name), device.started.drop(before))
    }

    @Test
    fun aFootageReportReachesTheServer() {
        val me = logIn("footage@example.com")
        // targetId names the member being reported, and the stored report is checked for it below.
        val intent = android.content.Intent(app, FootageReportActivity::class.java).putExtra("targetId", "someone")
        val activity = Robolectric.buildActivity(FootageReportActivity::class.java, intent).setup().get()
        val b = activity.viewBinding
        (b.categoryRadiogroup as android.widget.RadioGroup).check(com.quaranex.meeff.kr.R.id.first_radiobutton)
        (b.messageEdittext as android.widget.EditText).setText("a video of me")
        (b.nameEdittext as android.widget.EditText).setText("Mina")
        (b.phoneEdittext as android.widget.EditText).setText("1012345678")
        (b.emailEdittext as android.widget.EditText).setText("mina@example.com")
        (b.agreeCheckbox as android.widget.CheckBox).isChecked = true
        tap(b.reportTextview as TextView)
        await { server.profiles.reports[me]?.any { it.get("kind").asString == "footage" } == true }
        // last() is the newest report for this user, the one just sent.
        assertEquals("someone", server.profiles.reports[me]!!.last().get("targetId").asString)
    }

    /** The editor's section of the given row type, scrolled to as a user would. */
    private fun ProfileEditActivity.section(position: Int): View {
        // findViewHolderForAdapterPosition returns null for an unbound row, and the !! then fails
        // the test.
        val list = findViewById<RecyclerView>(R.id.recyclerview)
        list.scrollToPosition(position)
        device.run(50)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun twoProfileSectionsEditedFromMyPageAreSaved() {
        val page = openMyPage("edit@example.com")
        val me = app.dataHandler.getMe().id
        tap(page.requireView().findViewById(R.id.profile_edit_view))
        val editor = device.await(ProfileEditActivity::class.java)

        // A photo through the picker, into the first slot.
        forgetFileProviderPaths()
        // The tap opens the photo dialog. Its secondary button starts the picker for a result,
        // which the test answers itself below.
        tap(editor.section(0).findViewById(R.id.img1))
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.secondary_button))
        // A 40 by 40 PNG written to the cache stands in as the picked photo.
        val picked = java.io.File(editor.cacheDir, "pick.png")
        picked.outputStream().use {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        // The picker's start, read from the editor's shadow, is answered with RESULT_OK and the
        // file's URI, as a gallery would answer.
        val pick = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picked)))
        // The upload is done once the server's photo list holds a media file path.
        await { server.accounts.users[me]!!.getAsJsonArray("photoUrls").toString().contains("/media/v1/file/") }

        // The profile colour: the fifth swatch.
        tap(editor.section(1).findViewById(R.id.color5))
        // The fifth swatch is saved on the server as that colour string.
        await { server.accounts.users[me]!!.get("color")?.asString == "6a30d4" }
        // Closes the editor and goes back to MainActivity.
        tap(editor.findViewById(R.id.top_left_imageview))

        // Opened again, the editor shows both.
        device.await(MainActivity::class.java)
        // The last save's reply answered: it sets the user the editor copies as it opens.
        awaitReplies()
        tap(page.requireView().findViewById(R.id.profile_edit_view))
        val again = device.await(ProfileEditActivity::class.java)
        // isActivated marks the filled photo slot and the chosen swatch.
        assertTrue(again.section(0).findViewById<View>(R.id.img1).isActivated)
        assertTrue(again.section(1).findViewById<View>(R.id.color5).isActivated)
    }

    /** The control in [root] that a user sees and [match] picks (a pager's other pages lie outside the window). */
    private fun shown(root: View, match: (View) -> Boolean): View {
        // The visible-rect test drops views outside the window, and isShown drops those with a
        // hidden ancestor. The first match in tree order wins.
        fun find(view: View): View? = view.takeIf { match(it) && it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(root) ?: throw AssertionError("nothing shown matches")
    }

    private fun shownWord(root: View, word: String) = shown(root) { it is TextView && it.text.toString() == word }

    private fun shownId(root: View, id: Int) = shown(root) { it.id == id }

    @Test
    fun eachSectionsEditorSavesItsChoiceAndTheReopenedEditorShowsIt() {
        val page = openMyPage("sections@example.com")
        val me = app.dataHandler.getMe().id
        // A lambda, so each check reads the server's current copy of the user.
        val user = { server.accounts.users[me]!! }
        // A voice recorded before (the recorder, VoiceEditDialog, is not in the first commit).
        val voice = server.baseUrl() + "/media/v1/file/voice/$me/hello.m4a"
        // Set on both the server's copy and the app's own user, so the editor shows a voice row
        // with something to delete.
        user().addProperty("voice", voice)
        app.dataHandler.getMe().data.put("voice", voice)
        tap(page.requireView().findViewById(R.id.profile_edit_view))
        val editor = device.await(ProfileEditActivity::class.java)
        // The newest dialog's decor view, read again on each call because each editor opens its
        // own sheet.
        fun sheet() = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView

        // About me: the row opens the description editor.
        tap(editor.section(2))
        // Text is typed straight into the field, and done saves it.
        sheet().findViewById<TextView>(R.id.text_input_edit_text).text = "I like long walks"
        tap(sheet().findViewById(R.id.done_view))
        await { user().get("description").asString == "I like long walks" }

        // Interests: a key chosen, then next goes on to the purpose picker.
        tap(editor.section(3))
        tap(shownWord(sheet(), "Music"))
        tap(shownId(sheet(), R.id.next_textview))
        // The interest is saved on the server as soon as next is tapped, before the purpose picker
        // opens.
        await { user().get("interest")?.asString == "music" }
        // The interest sheet closes itself 330 ms after next (ActionRunnable2's kind 7).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        // The label contains a line break, so the match must include it. The reopened editor joins
        // the two purposes with a comma.
        tap(shownWord(sheet(), "Language\nexchange"))
        tap(shownWord(sheet(), "Studying a language"))
        tap(shownId(sheet(), R.id.confirm_textview))
        await { user().get("purpose").asString == "2,language_study" }

        // Height and job: the basic info row's fields open their editors.
        tap(editor.section(8).findViewById(R.id.height_layout))
        tap(sheet().findViewById(R.id.mode_view))
        val picker = sheet().findViewById<android.widget.NumberPicker>(R.id.picker_view)
        // The picker's value is an index into displayedValues, so the index of "170" is set. The
        // server stores "170|cm", and the reopened editor shows "170 cm".
        picker.value = picker.displayedValues.indexOf("170")
        tap(sheet().findViewById(R.id.done_view))
        await { user().get("height")?.asString == "170|cm" }
        tap(editor.section(8).findViewById(R.id.job_layout))
        tap(shownWord(sheet(), "Student"))
        tap(shownWord(sheet(), "University"))
        tap(sheet().findViewById(R.id.done_view))
        // One done saves both job and education.
        await { user().get("job")?.asString == "student" && user().get("education")?.asString == "university" }

        // Basics: the name opens its editor; the voice row's delete takes the voice off.
        tap(editor.section(7).findViewById(R.id.name_textview))
        sheet().findViewById<TextView>(R.id.name_edittext).text = "Mina Kim"
        tap(sheet().findViewById(R.id.done_view))
        await { user().get("name").asString == "Mina Kim" }
        tap(editor.section(7).findViewById(R.id.birthday_textview))
        tap(sheet().findViewById(R.id.confirm_textview))
        // The sheet's confirm opens a DatePickerDialog, which is now the newest dialog.
        val birthday = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // DatePicker months count from zero, so the 4 set here is stored on the server as
        // birthMonth 5.
        birthday.datePicker.updateDate(1995, 4, 20)
        tap(birthday.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        await { user().get("birthYear").asInt == 1995 && user().get("birthMonth").asInt == 5 && user().get("birthDay").asInt == 20 }
        tap(editor.section(5).findViewById(R.id.delete_view))
        // Deleting leaves an empty string rather than removing the key, and the reopened row then
        // shows its empty text.
        await { user().get("voice").asString == "" }

        // Languages: the row opens the language sheet; Japanese, found by the search, at level 4.
        tap(editor.section(11).findViewById(R.id.main_layout))
        sheet().findViewById<TextView>(R.id.search_edittext).text = "japa"
        // The search has been applied once English is no longer shown. runCatching turns
        // shownWord's AssertionError into that failure.
        await { runCatching { shownWord(sheet(), "English") }.isFailure }
        tap(shownWord(sheet(), "Japanese"))
        // Read again on each call, because the level buttons show only after Japanese is checked.
        val level4 = { (shownWord(sheet(), "Japanese").parent as View).findViewById<View>(R.id.level4_textview) }
        await { level4().isShown }
        tap(level4())
        tap(sheet().findViewById(R.id.done_view))
        // Japanese is added after the two languages already held. The first level is left out of
        // the comparison, so [3, 4] are the levels of English and Japanese.
        await { user().get("languageCodes").toString() == """["ko","en","ja"]""" && user().getAsJsonArray("languageLevels").drop(1).map { it.asInt } == listOf(3, 4) }
        tap(editor.findViewById(R.id.top_left_imageview))

        // Opened again, the editor shows each in words.
        device.await(MainActivity::class.java)
        // The last save's reply answered: it sets the user the editor copies as it opens.
        awaitReplies()
        tap(page.requireView().findViewById(R.id.profile_edit_view))
        val again = device.await(ProfileEditActivity::class.java)
        assertEquals("I like long walks", again.section(2).findViewById<TextView>(R.id.description_textview).text.toString())
        shownWord(again.section(3), "Music")
        assertEquals("Language exchange, Studying a language", again.section(4).findViewById<TextView>(R.id.purpose_textview).text.toString())
        val basics = again.section(8)
        assertEquals("170 cm", basics.findViewById<TextView>(R.id.height_textview).text.toString())
        assertEquals("Student", basics.findViewById<TextView>(R.id.job_textview).text.toString())
        assertEquals("University", basics.findViewById<TextView>(R.id.education_textview).text.toString())
        assertEquals("Mina Kim", again.section(7).findViewById<TextView>(R.id.name_textview).text.toString())
        assertEquals("1995.5.20", again.section(7).findViewById<TextView>(R.id.birthday_textview).text.toString())
        assertTrue(again.section(5).findViewById<View>(R.id.empty_textview).isShown)
        // The row's text joins the language name and its level.
        shownWord(again.section(11), "Japanese Language level 4")
        tap(again.section(11).findViewById(R.id.main_layout))
        val japanese = shownWord(sheet(), "Japanese").parent as View
        // Reopening the sheet shows Japanese checked with level 4 chosen.
        assertTrue(japanese.findViewById<android.widget.CheckBox>(R.id.check_box).isChecked && japanese.findViewById<View>(R.id.level4_textview).isActivated)
    }

    @Test
    fun turningTheChatAlarmOffIsSavedOnTheServer() {
        val me = logIn("alarm@example.com")
        val activity = Robolectric.buildActivity(AlarmActivity::class.java).setup().get()
        val chat = activity.findViewById<android.widget.CompoundButton>(com.quaranex.meeff.kr.R.id.alarm_chat_switch)
        // The switch starts on for a new user, and one tap turns it off.
        assertTrue(chat.isChecked)
        tap(chat)
        await { server.profiles.alarms[me]?.get("unpushChat")?.asInt == 1 }
        // Only chat is silenced: the all-alarms flag stays 0.
        assertEquals(0, server.profiles.alarms[me]!!.get("unpushAll").asInt)
    }

    @Test
    fun changingThePasswordNeedsTheOldOne() {
        tap(openSettings("password@example.com").findViewById(R.id.password_change_textview))
        val screen = device.await(com.quaranex.meeff.activity.PasswordChangeActivity::class.java)
        fun change(old: String) {
            screen.findViewById<android.widget.EditText>(R.id.old_password_edittext).setText(old)
            screen.findViewById<android.widget.EditText>(R.id.new_password_edittext).setText("secret-2")
            tap(screen.findViewById(R.id.confirm_textview))
        }
        change("wrong")
        // A wrong current password gives the server's toast and leaves the screen open.
        await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "The current password does not match." }
        assertFalse(screen.isFinishing)
        change("secret-1")
        // With the right current password, the screen closes.
        await { screen.isFinishing }
        // Logged out, then back in with the new password. lastError of 0 means the login
        // succeeded.
        call { app.authHandler.logout(app, reply) }
        call { app.authHandler.loginEmail("password@example.com", android.text.SpannableStringBuilder("secret-2"), reply) }
        assertEquals(0, lastError)
    }

    @Test
    fun loggingOutLeadsBackToTheLoginBranchAndTheUserLogsInAgain() {
        val settings = openSettings("logout@example.com")
        tap(settings.findViewById(R.id.logout_textview))
        await { !app.authHandler.isLoggedIn }
        // Logging out also clears the stored user.
        assertEquals(null, app.dataHandler.getMe())

        tap(device.await(LoginBranchActivity::class.java).binding.emailLoginTextView)
        val login = device.await(DirectLoginActivity::class.java)
        // Lets the login screen settle before its fields are filled in.
        device.run(200)
        login.findViewById<TextView>(R.id.email_edittext).text = "logout@example.com"
        // A wrong password shows the server's message until it is closed.
        login.findViewById<TextView>(R.id.pw_edittext).text = "not-it"
        tap(login.findViewById(R.id.login_textview))
        // The loading dialog shows until the server's reply brings the error one.
        await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<TextView>(R.id.error_textview) != null } == true }
        val error = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(error.findViewById<TextView>(R.id.error_textview).text.isNotEmpty())
        tap(error.findViewById(R.id.confirm_textview))
        // The error dialog's confirm closes it.
        assertFalse(error.isShowing)
        login.findViewById<TextView>(R.id.pw_edittext).text = "secret-1"
        tap(login.findViewById(R.id.login_textview))
        device.await(MainActivity::class.java)
        assertTrue(app.authHandler.isLoggedIn)
    }

    @Test
    fun aNoticeFromTheServerOpensItsPage() {
        tap(openMyPage("notice@example.com").row("Notices"))
        val notices = device.await(NoticeActivity::class.java).findViewById<RecyclerView>(R.id.recyclerview)
        // The local server's notices fill three rows.
        await { notices.childCount == 3 }
        tap(notices.getChildAt(0))
        val page = device.await(WebDetailActivity::class.java)
        // The first notice's title becomes the web screen's title.
        assertEquals("Welcome to the new My page", page.findViewById<TextView>(R.id.title_textview).text.toString())
        // The web view's last URL points at the local server, so the page can be fetched here to
        // check its text.
        val address = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(java.net.URL(address).readText().contains("Your profile, rubies and settings"))
    }

    @Test
    fun theFaqShowsTheServersPagesByTab() {
        tap(openMyPage("faq@example.com").row("FAQ"))
        val faq = device.await(FaqActivity::class.java)
        val tabs = faq.findViewById<TabLayout>(R.id.tabLayout)
        // The tabs come from the server's FAQ pages.
        await { tabs.tabCount == 3 }
        tap(tabs.getTabAt(1)!!.view)
        val pager = faq.findViewById<ViewPager2>(R.id.viewpager2)
        // Tapping the second tab moves the pager to page 1.
        assertEquals(1, pager.currentItem)
        device.run(200)
        // ViewPager2 holds its pages in an inner RecyclerView, its first child, and the tapped
        // tab's page is bound at adapter position 1.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<WebView>(R.id.content_webview)
        assertTrue(java.net.URL(shadowOf(page).lastLoadedUrl).readText().contains("Edit profile on My page"))
    }

    @Test
    fun aSecondPhonesSignInWaitsInThePendingDevicesUntilItIsApproved() {
        val email = "devices@example.com"
        logIn(email)
        // The first phone's ANDROID_ID is kept so the test can sign back in from it.
        val firstPhone = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        fun signInFrom(phone: String?) {
            // Changing this secure setting is what tells the two phones apart in this test.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, phone)
            call { app.authHandler.loginEmail(email, android.text.SpannableStringBuilder("secret-1"), reply) }
        }
        signInFrom("second-phone")
        // The second phone's sign-in is refused with 403 while it waits for approval.
        assertEquals(403, lastError)
        // Switches back to the first phone before opening settings, whose pending list shows the
        // waiting device.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, firstPhone)
        tap(openSettings(email).findViewById(R.id.pending_device_textview))
        val list = device.await(PendingDeviceManagerActivity::class.java).findViewById<RecyclerView>(R.id.recyclerview)
        // Position 1 holds the pending device, so the wait is for that row to be bound.
        await { list.findViewHolderForAdapterPosition(1) != null }
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.approve_textview))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text))
        // One row is left once the approved device leaves the list.
        await { list.adapter!!.itemCount == 1 }
        signInFrom("second-phone")
        // After approval, the same sign-in succeeds.
        assertEquals(0, lastError)
    }

    @Test
    fun myItemsShowsTheHeldItemsAndUsesABoost() {
        val page = openMyPage("items@example.com")
        val me = server.accounts.users[app.dataHandler.getMe().id]!!
        // Added to the server's copy after My page opened: no boosts, three special likes and an
        // empty history pass.
        me.add("items", com.google.gson.JsonParser.parseString(
            """[{"itemId":"boost","count":0},{"itemId":"specialLike","count":3},{"itemId":"history_1_quota","count":0}]"""))
        // Five boosts bought in the shop (the store's purchase set by the test): My page's Items box counts eight.
        app.onStateChanged(androidx.lifecycle.ProcessLifecycleOwner.get(), androidx.lifecycle.Lifecycle.Event.ON_START)
        tap(page.requireView().findViewById(R.id.shop_lottie_view))
        val shop = device.await(ShopActivity::class.java)
        // Lets the shop's own loading finish before its list is scrolled.
        awaitReplies()
        shop.binding.shopRecycler.scrollToPosition(2)
        device.run(20)
        // The boost card in the shop's third row opens the pack dialog.
        tap(shop.binding.shopRecycler.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.boost_layout).findViewById(R.id.main_cardview))
        val packs = ShadowDialog.getLatestDialog() as unnamed.BuyInappBoostDialog
        // Registered before the pack is chosen, so the purchase is already there when the
        // five-pack is bought.
        BillingClient.addTestPurchase(BillingClient.ProductType.INAPP, Purchase(
            """{"productId":"com.quaranex.meeff.kr.boost.5","purchaseToken":"boost-5","orderId":"order-b","acknowledged":true}""", ""))
        try {
            tap(packs.binding.fiveItemsLayout)
            tap(packs.binding.nextTextview)
            await { (ShadowDialog.getLatestDialog() as? unnamed.BoostItemDialog)?.isShowing == true }
            tap((ShadowDialog.getLatestDialog() as unnamed.BoostItemDialog).binding.cancelButton)
            tap(shop.binding.backText)
        } finally {
            // Cleared in finally, so a failed step does not leave the purchase behind for later
            // tests.
            BillingClient.clearTestPurchases()
        }
        val itemCount = page.requireView().findViewById<TextView>(R.id.item_count_textview)
        // device.run inside the wait follows the shop's close back to My page. The count of 8 is
        // the 5 bought boosts plus the 3 special likes.
        await { device.run(20); itemCount.isShown && itemCount.text == "8" }
        tap(page.row("Items"))
        val screen = device.await(MyItemActivity::class.java)
        awaitReplies()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // Only bound rows are searched, and all three rows of the list fit on screen.
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.name_textview).text == name }
        // Returns null when the text is hidden, which the checks below use for a boost that has
        // not started.
        fun View.text(id: Int) = findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()
        await { list.childCount == 3 }
        // The five bought boosts and the three special likes show as counts.
        assertEquals("×5", row("Boost").text(R.id.count_textview))
        assertEquals("×3", row("Special likes").text(R.id.count_textview))
        // An unused boost shows no time left.
        assertEquals(null, row("Boost").text(R.id.time_left_textview))

        tap(row("Boost"))
        // Confirming uses one boost: ×5 becomes ×4, on the server as well, where the boost is the
        // first item.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text))
        await { row("Boost").text(R.id.count_textview) == "×4" }
        // An hour from the server's clock: 59 minutes, or an hour when the clocks' offset rounds it up.
        assertTrue(row("Boost").text(R.id.time_left_textview) in setOf("59 minutes left", "1 hour left"))
        assertEquals(4, me.getAsJsonArray("items")[0].asJsonObject.get("count").asInt)

        // Special likes are sent from Explore's cards: their row tells so.
        tap(row("Special likes"))
        // Tapping special likes opens a tooltip instead of using one.
        val detail = screen.tooltip!!.contentView
        assertEquals("A special like stands out: send it from a card in Explore.", detail.findViewById<TextView>(R.id.message_textview).text)
        tap(detail.findViewById(R.id.close_view))
        assertFalse(screen.tooltip!!.isShowing)

        // An item the user no longer holds leads to the shop, closing the list.
        tap(row("Explore history"))
        device.await(ShopActivity::class.java)
        assertTrue(screen.isFinishing)
    }
}
