// Pending: the face verification step fragments (intro, terms, photo, complete, failed ...) and their helpers do not compile yet (~60 Kotlin errors, FaceVerificationClickListener is an R8-merged class with 226); the nav graph needs them.
package com.quaranex.meeff.calls

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import com.quaranex.meeff.calls.CallTestSupport.await
import com.quaranex.meeff.calls.CallTestSupport.server
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationActivity
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationMatchActivity
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationCompleteFragment
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationFailedFragment
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationPhotoFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Face verification from its screen: intro to complete sets the badge; a failed liveness check takes the failure step. */
@RunWith(RobolectricTestRunner::class)
class FaceVerificationTest {
    init {
        LocalServer.shared()
    }

    private fun FaceVerificationActivity.current(): Fragment? =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.lastOrNull { it.isResumed }

    /** Intro, terms (two pages) and photo steps, then the photo's confirm dialog. */
    private fun runToLiveness(userId: String): FaceVerificationActivity {
        val token = CallTestSupport.signIn(userId, "F")
        server.accounts.users[userId]!!.add("photoUrls", com.google.gson.JsonParser.parseString("""["http://127.0.0.1/p0.jpg"]"""))
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(FaceVerificationActivity::class.java).setup().get()
        fun click(id: Int) { await { activity.findViewById<View>(id)?.isShown == true }; activity.findViewById<View>(id).performClick() }
        click(R.id.next_layout)              // intro: the liveness check answers, terms follow
        click(R.id.next_textview)            // terms page 1
        click(R.id.next_textview)            // terms page 2 -> photo
        await { activity.current() is FaceVerificationPhotoFragment }
        val photo = activity.current() as FaceVerificationPhotoFragment
        await { photo.imageViews.isNotEmpty() }
        photo.imageViews[0].performClick()
        click(R.id.next_textview)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_textview).performClick()
        assertTrue(token.isNotEmpty())
        return activity
    }

    @Test
    fun aPassedLivenessCheckEndsOnCompleteAndTheUserIsVerified() {
        server.profiles.livenessPasses = true
        val activity = runToLiveness("verified")
        await { activity.current() is FaceVerificationCompleteFragment }
        assertTrue(server.accounts.users["verified"]!!.get("faceVerified").asBoolean)
    }

    @Test
    fun aFailedLivenessCheckTakesTheFailureStep() {
        server.profiles.livenessPasses = false
        val activity = runToLiveness("failing")
        await { activity.current() is FaceVerificationFailedFragment }
        assertEquals(false, server.accounts.users["failing"]!!.has("faceVerified") && server.accounts.users["failing"]!!.get("faceVerified").asBoolean)
    }

    @Test
    fun aLikeOnAFaceVerifiedUserWhoLikedBackOpensTheirChatRoom() {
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
