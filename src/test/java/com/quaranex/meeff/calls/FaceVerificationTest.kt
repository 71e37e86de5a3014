package com.quaranex.meeff.calls

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.calls.CallTestSupport.server
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationActivity
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationMatchActivity
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationCompleteFragment
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationFailedFragment
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationPhotoFragment
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationTermsFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.localserver.LocalServer
import com.quaranex.meeff.model.User
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Face verification from its screen: intro to complete sets the badge; a failed liveness check takes the failure step. */
@RunWith(RobolectricTestRunner::class)
class FaceVerificationTest {
    init {
        LocalServer.shared()
    }

    private fun FaceVerificationActivity.current(): Fragment? =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull { it.isResumed }

    /** Intro, terms (two pages), photo (the first one chosen), the start dialog's confirm: the liveness check runs. */
    private fun runToLiveness(userId: String): FaceVerificationActivity {
        CallTestSupport.signIn(userId, "F")
        val user = server.accounts.users[userId]!!
        user.add("photoUrls", JsonParser.parseString("""["http://127.0.0.1/p0.jpg"]"""))
        GlobalApplication.instance.dataHandler.setMe(User(JSONObject(user.toString())))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(FaceVerificationActivity::class.java).setup().get()
        fun click(id: Int) { await { activity.findViewById<View>(id)?.isShown == true }; activity.findViewById<View>(id).performClick() }
        click(R.id.next_layout)              // intro: the liveness check answers, terms follow
        await { activity.current() is FaceVerificationTermsFragment }
        click(R.id.next_textview)            // terms page 1
        click(R.id.next_textview)            // terms page 2 -> photo
        await { activity.current() is FaceVerificationPhotoFragment }
        val photo = activity.current() as FaceVerificationPhotoFragment
        photo.imageViews[0].performClick()
        click(R.id.next_textview)
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_textview).performClick()
        return activity
    }

    @Test
    fun aPassedLivenessCheckEndsOnCompleteAndTheUserIsVerified() {
        server.profiles.livenessPasses = true
        val activity = runToLiveness("verified")
        await { activity.current() is FaceVerificationCompleteFragment }
        assertTrue(server.accounts.users["verified"]!!.get("faceVerified").asBoolean)
        assertTrue(GlobalApplication.instance.dataHandler.getMe().faceVerified())
    }

    @Test
    fun aFailedLivenessCheckTakesTheFailureStep() {
        server.profiles.livenessPasses = false
        val activity = runToLiveness("failing")
        await { activity.current() is FaceVerificationFailedFragment }
        assertFalse(server.accounts.users["failing"]!!.get("faceVerified").asBoolean)
    }

    @Test
    fun aLikeOnAFaceVerifiedUserWhoLikedBackOpensTheirChatRoom() {
        server.accounts.users.values.forEach { it.remove("faceVerified") }  // only fv-other is recommended
        val otherToken = CallTestSupport.user("fv-other", "M")
        server.accounts.users["fv-other"]!!.addProperty("faceVerified", true)
        CallTestSupport.signIn("fv-me", "F")
        CallTestSupport.post(otherToken, "/user/undoableAnswer/v5", """{"userId":"fv-me","isOkay":"true"}""")

        val match = Robolectric.buildActivity(FaceVerificationMatchActivity::class.java).setup().get()
        await { match.adapter.itemCount == 1 }
        assertEquals(View.VISIBLE, match.binding.likeImageView.visibility)
        match.binding.likeImageView.performClick()
        await { match.binding.goToChatRoomTextView.visibility == View.VISIBLE }

        match.binding.goToChatRoomTextView.performClick()
        val started = shadowOf(match).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("chatRoom")!!.contains("fv-other"))
    }
}
