package com.quaranex.meeff.feature.faceverification

import android.os.Looper
import android.text.SpannableStringBuilder
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.localserver.LocalServer
import com.quaranex.meeff.model.ApiFailEventData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.JsonCallback
import unnamed.RestClient

/**
 * Face verification from the app's start: a liveness session that the service passed verifies the
 * user (the app's profile then shows the badge); a failed one answers as the failure step reads it.
 */
@RunWith(RobolectricTestRunner::class)
class FaceLivenessVerifyTest {
    private val server = LocalServer.shared()

    private class Reply : JsonCallback() {
        var result: JSONObject? = null
        var error: JSONObject? = null
        var code = 0
        override fun onSuccess(rawResult: JSONObject?) { result = rawResult ?: JSONObject() }
        override fun onError(responseCode: Int, rawResult: JSONObject?) { code = responseCode; error = rawResult ?: JSONObject() }
    }

    private fun await(reply: Reply): Reply {
        val end = System.currentTimeMillis() + 10_000
        while (reply.result == null && reply.error == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(reply.result != null || reply.error != null)
        return reply
    }

    private fun session(): String =
        await(Reply().also { RestClient.sendGet("/user/faceliveness/session/v1", HashMap<String, Any>(), it, true) }).result!!.getString("sessionId")

    @Test
    fun aPassedSessionVerifiesTheUserAndAFailedOneTakesTheFailureStep() {
        val app = GlobalApplication.instance
        app.authHandler.setRegisterParamString("email", "face@example.com")
        app.authHandler.setRegisterParamString("password", "secret-1")
        app.authHandler.setRegisterParamString("name", "Faye")
        await(Reply().also { app.authHandler.register(it) })
        await(Reply().also { app.authHandler.loginEmail("face@example.com", SpannableStringBuilder("secret-1"), it) })

        val failed = session()
        server.profiles.setLivenessResult(failed, false)
        val refused = await(Reply().also { RestClient.verifyFaceLiveness(failed, 0, it) })
        val event = ApiFailEventData("userFacelivenessVerify", refused.code, refused.error)
        assertEquals("FaceVerificationInsufficientScore", event.getErrorCode())
        assertFalse(app.dataHandler.getMe().faceVerified())

        val passed = session()
        server.profiles.setLivenessResult(passed, true)
        assertEquals(null, await(Reply().also { RestClient.verifyFaceLiveness(passed, 0, it) }).error)
        // The profile read after verifying shows the badge.
        await(Reply().also { RestClient.getMyProfile(it) })
        assertTrue(app.dataHandler.getMe().faceVerified())
    }
}
