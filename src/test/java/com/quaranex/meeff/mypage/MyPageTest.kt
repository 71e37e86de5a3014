package com.quaranex.meeff.mypage

import android.os.Looper
import android.widget.TextView
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.logIn
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.FootageReportActivity
import com.quaranex.meeff.activity.AlarmActivity
import com.quaranex.meeff.activity.PendingDeviceManagerActivity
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
import unnamed.JsonCallback

/** My page's account jobs, through the app's screens and AuthHandler against the local server. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    private val server = LocalServer.shared()
    private val app get() = GlobalApplication.instance

    private var replies = 0
    private var lastError = -1
    private val reply = object : JsonCallback() {
        override fun onSuccess(rawResult: JSONObject?) { lastError = 0; replies++ }
        override fun onError(responseCode: Int, rawResult: JSONObject?) { lastError = responseCode; replies++ }
    }

    private fun call(block: () -> Unit) {
        val before = replies
        block()
        await { replies > before }
    }

    @Test
    fun leavingDeletesTheAccountAndStartsOver() {
        val id = logIn("leave@example.com")
        val activity = Robolectric.buildActivity(UnsubscribeActivity::class.java).setup().get()
        activity.binding.descriptionEditText.setText("found someone")
        activity.binding.confirmButton.performClick()
        await { !server.accounts.users.containsKey(id) }
        await { shadowOf(activity).peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name }
        assertFalse(app.authHandler.isLoggedIn)
    }

    @Test
    fun aFootageReportReachesTheServer() {
        val me = logIn("footage@example.com")
        val intent = android.content.Intent(app, FootageReportActivity::class.java).putExtra("targetId", "someone")
        val activity = Robolectric.buildActivity(FootageReportActivity::class.java, intent).setup().get()
        val b = activity.viewBinding
        (b.eventList as android.widget.RadioGroup).check(com.quaranex.meeff.kr.R.id.first_radiobutton)
        (b.inflatedRefs as android.widget.EditText).setText("a video of me")
        (b.screenWidth as android.widget.EditText).setText("Mina")
        (b.networkInfo as android.widget.EditText).setText("1012345678")
        (b.screenBrightness as android.widget.EditText).setText("mina@example.com")
        (b.extras as android.widget.CheckBox).isChecked = true
        (b.osName as TextView).performClick()
        await { server.profiles.reports[me]?.any { it.get("kind").asString == "footage" } == true }
        assertEquals("someone", server.profiles.reports[me]!!.last().get("targetId").asString)
    }

    @Test
    fun aPickedProfilePhotoIsUploadedAndTakesItsSlot() {
        val me = logIn("photo@example.com")
        val activity = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()
        val picked = java.io.File(activity.cacheDir, "pick.png")
        picked.outputStream().use {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        activity.profileEditAdapter_.position = 0
        val before = server.media.files.size
        activity.processSelectedImage(android.net.Uri.fromFile(picked))
        await { server.media.files.size > before }
        await { activity.profileEditAdapter_.user.photoUrls.isNotEmpty() }
        assertTrue(activity.profileEditAdapter_.user.photoUrls[0].contains("/media/v1/file/"))
        await { server.accounts.users[me]!!.getAsJsonArray("photoUrls").toString().contains("/media/v1/file/") }
    }

    @Test
    fun aProfileColourPickedInTheEditorIsSavedAndShownAgain() {
        val me = logIn("colour@example.com")
        fun colourRow(activity: ProfileEditActivity): com.quaranex.meeff.activity.PhotoGridViewHolder {
            val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.quaranex.meeff.kr.R.id.recyclerview)
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(1) as com.quaranex.meeff.activity.PhotoGridViewHolder
        }
        val activity = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()
        (colourRow(activity).photoViews[4] as android.view.View).performClick()
        await { server.accounts.users[me]!!.get("color")?.asString == "6a30d4" }
        await { app.dataHandler.getMe().color == "6a30d4" }
        val again = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()
        assertTrue((colourRow(again).photoViews[4] as android.view.View).isActivated)
    }

    @Test
    fun turningTheChatAlarmOffIsSavedOnTheServer() {
        val me = logIn("alarm@example.com")
        val activity = Robolectric.buildActivity(AlarmActivity::class.java).setup().get()
        val chat = activity.findViewById<android.widget.CompoundButton>(com.quaranex.meeff.kr.R.id.alarm_chat_switch)
        assertTrue(chat.isChecked)
        chat.isPressed = true
        chat.isChecked = false
        await { server.profiles.alarms[me]?.get("unpushChat")?.asInt == 1 }
        assertEquals(0, server.profiles.alarms[me]!!.get("unpushAll").asInt)
    }

    @Test
    fun loggingOutFromTheSettingsEndsTheSession() {
        logIn("logout@example.com")
        assertTrue(app.authHandler.isLoggedIn)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.logoutTextview.performClick()
        await { !app.authHandler.isLoggedIn }
        assertEquals(null, app.dataHandler.getMe())
    }

    @Test
    fun approvingAPendingDeviceAnswersTheServerAndLeavesTheList() {
        val me = logIn("device@example.com")
        val activity = Robolectric.buildActivity(PendingDeviceManagerActivity::class.java).setup().get()
        // The request that lists pending devices is not in the first commit: the device goes into
        // the screen's list as that reply would put it.
        val device = com.google.gson.Gson().fromJson("{\"id\":\"dev-1\",\"deviceName\":\"Pixel\"}",
            com.quaranex.meeff.model.PendingDevice::class.java)
        activity.activityViewModel.devices.add(device)
        activity.activityViewModel.devicesData.postValue(activity.activityViewModel.devices)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.quaranex.meeff.kr.R.id.recyclerview)
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<android.view.View>(com.quaranex.meeff.kr.R.id.approve_textview).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(com.quaranex.meeff.kr.R.id.confirm_text).performClick()
        await { server.profiles.pendingDeviceAnswers[me]?.get("dev-1") == true }
        await { activity.activityViewModel.devices.isEmpty() }
    }
}
