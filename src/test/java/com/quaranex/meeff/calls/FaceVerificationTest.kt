/*
 * Runs face verification through the app's screens against the local server. runToLiveness signs
 * in a user, gives the server's record a photo and the verification offer, and copies that record
 * into the app. It then walks My page's entry, the intro, two terms pages and the photo step up to
 * the start dialog's confirm, and returns the verification activity. Each test sets
 * server.profiles.livenessPasses first, because the check's result follows that flag. A pass ends
 * on the complete step and marks the user verified on both the server and the app; a fail ends on
 * the failure step. A third test checks that liking a face-verified user who has already liked
 * back leads to their chat room.
 */
package com.quaranex.meeff.calls

import com.quaranex.meeff.mypage.Device
import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.AppTestSupport.await
import com.quaranex.meeff.AppTestSupport.awaitReplies
import com.quaranex.meeff.AppTestSupport.tap
import com.quaranex.meeff.activity.MainActivity
import android.os.Looper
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

/** Face verification from My page: intro to complete sets the badge; a failed liveness check takes the failure step. */
@RunWith(RobolectricTestRunner::class)
class FaceVerificationTest {
    private val device = Device()

    init {
        LocalServer.shared()
    }

    /**
     * The activity's steps are child fragments of its top-level fragments. The last resumed one is
     * the step on screen, or null while none is resumed.
     */
    private fun FaceVerificationActivity.current(): Fragment? =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull { it.isResumed }

    /**
     * From My page's face verification entry: the offer, the intro, terms (two pages), photo (the first
     * one chosen), the start dialog's confirm: the liveness check runs. The check's screen.
     */
    private fun runToLiveness(userId: String): FaceVerificationActivity {
        val app = RuntimeEnvironment.getApplication()
        // Camera and location are granted before any screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        CallTestSupport.signIn(userId, "F")
        val user = server.accounts.users[userId]!!
        // The record gains one photo URL, so the photo step has a picture to pick.
        user.add("photoUrls", JsonParser.parseString("""["http://127.0.0.1/p0.jpg"]"""))
        user.addProperty("isFaceVerifyVisible", true) // the server offers it, as to a signed-up user
        // The edited record is copied into the app again, because signIn set the app's user before
        // these two fields were added.
        GlobalApplication.instance.dataHandler.setMe(User(JSONObject(user.toString())))
        val main = device.open(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        tap(main.findViewById(R.id.tab_setting))
        awaitReplies() // My page's own refresh of the user, not yet verified, would undo the verification's
        var entry: View? = null
        await { main.findViewById<View>(R.id.face_verification_textview)?.takeIf { it.isShown }.also { entry = it } != null }
        tap(entry!!)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_textview))
        val activity = device.await(FaceVerificationActivity::class.java)
        // click waits until a view is shown and only then taps it, since each step's button exists
        // only while that step is on screen.
        fun click(id: Int) { await { activity.findViewById<View>(id)?.isShown == true }; tap(activity.findViewById(id)) }
        click(R.id.next_layout)              // intro: the liveness check answers, terms follow
        await { activity.current() is FaceVerificationTermsFragment }
        click(R.id.next_textview)            // terms page 1
        click(R.id.next_textview)            // terms page 2 -> photo
        await { activity.current() is FaceVerificationPhotoFragment }
        val photo = activity.current() as FaceVerificationPhotoFragment
        // Next starts disabled. A tap on the first image activates it and leaves the second image
        // inactive.
        assertFalse(photo.viewBinding.nextTextView.isEnabled) // Next waits for a picked photo
        tap(photo.imageViews[0])
        assertTrue(photo.imageViews[0].isActivated && !photo.imageViews[1].isActivated)
        click(R.id.next_textview)
        // A dialog appears after Next; its confirm starts the liveness check.
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_textview))
        return activity
    }

    @Test
    fun aPassedLivenessCheckEndsOnCompleteAndMyPageShowsTheBadge() {
        // The flag is set before the run, so the check made inside runToLiveness passes.
        server.profiles.livenessPasses = true
        val activity = runToLiveness("verified")
        await { activity.current() is FaceVerificationCompleteFragment }
        // Both the server record and the app's user must show faceVerified, which proves the
        // result reached both sides.
        assertTrue(server.accounts.users["verified"]!!.get("faceVerified").asBoolean)
        assertTrue(GlobalApplication.instance.dataHandler.getMe().faceVerified())
        // Back on My page, the entry gives way to the verified badge.
        activity.finish()
        val main = device.await(MainActivity::class.java)
        await { main.findViewById<View>(R.id.face_verification_view).isShown }
        assertTrue(!main.findViewById<View>(R.id.face_verification_textview).isShown)
    }

    @Test
    fun aFailedLivenessCheckTakesTheFailureStep() {
        server.profiles.livenessPasses = false
        val activity = runToLiveness("failing")
        await { activity.current() is FaceVerificationFailedFragment }
        // The record must hold faceVerified as false: if the field were never written, get would
        // return null and the test would fail.
        assertFalse(server.accounts.users["failing"]!!.get("faceVerified").asBoolean)
    }

    @Test
    fun aLikeOnAFaceVerifiedUserWhoLikedBackOpensTheirChatRoom() {
        server.accounts.users.values.forEach { it.remove("faceVerified") }  // only fv-other is recommended
        val otherToken = CallTestSupport.user("fv-other", "M")
        server.accounts.users["fv-other"]!!.addProperty("faceVerified", true)
        CallTestSupport.signIn("fv-me", "F")
        // The other user's like of fv-me is posted first, so the app's like below is a like given
        // back.
        CallTestSupport.post(otherToken, "/user/undoableAnswer/v5", """{"userId":"fv-me","isOkay":"true"}""")

        // The activity is built straight through Robolectric instead of the device, so the
        // activities it starts are read from its shadow.
        val match = Robolectric.buildActivity(FaceVerificationMatchActivity::class.java).setup().get()
        await { match.adapter.itemCount == 1 }
        assertEquals(View.VISIBLE, match.binding.likeImageView.visibility)
        tap(match.binding.likeImageView)
        // The wait ends when the go-to-chat-room button turns visible after the like.
        await { match.binding.goToChatRoomTextView.visibility == View.VISIBLE }

        tap(match.binding.goToChatRoomTextView)
        // The button starts ChatActivity. The started intent is checked, and its chatRoom extra
        // must be a string that names fv-other.
        val started = shadowOf(match).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("chatRoom")!!.contains("fv-other"))
    }
}
