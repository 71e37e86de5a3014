package com.quaranex.meeff

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import unnamed.JsonCallback

/** What the tests against the local server share: waiting for replies, and a user signed up and in. */
object AppTestSupport {
    /** Runs the main looper until done() holds (replies, relayed messages); done() is asked once a round. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        var ok = done()
        while (!ok && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
            ok = done()
        }
        assertTrue("nothing arrived in time", ok)
    }

    private var shots = 0

    /**
     * Taps a control as a user does: it fails when the control is not shown, has no size or lies
     * outside the window (after scrolling to it, as a user would). With -Dapp.shots=DIR set, the
     * screen is saved as a PNG before each tap (NATIVE graphics draws it).
     */
    fun tap(view: View) {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())
        assertTrue("$name is not shown", view.isShown)
        assertTrue("$name is ${view.width}x${view.height}", view.width > 0 && view.height > 0)
        if (view is android.widget.TextView && view !is android.widget.EditText && view !is android.widget.CompoundButton)
            assertTrue("$name has no word", view.text.isNotBlank() || view.compoundDrawables.any { it != null })
        if (!view.getGlobalVisibleRect(Rect())) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("$name lies outside the window", view.getGlobalVisibleRect(Rect()))
        System.getProperty("app.shots")?.takeIf { it.isNotEmpty() }?.let { dir ->
            val root = view.rootView
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            File(dir).mkdirs()
            File(dir, "%03d-%s.png".format(++shots, name)).outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Signs a user up by e-mail and logs it in through the app's AuthHandler; returns the user's id.
     * withProfile adds the birth year and languages, as the sign-up screens set them.
     */
    fun logIn(email: String, name: String = "Mina", withProfile: Boolean = false): String {
        val auth = GlobalApplication.instance.authHandler
        auth.setRegisterParamString("email", email)
        auth.setRegisterParamString("password", "secret-1")
        auth.setRegisterParamString("name", name)
        if (withProfile) {
            auth.setRegisterParamInt("birth_year", 1999)
            auth.setRegisterParamString("language_first_code", "ko")
            auth.setRegisterParamString("language_interest_codes_v3", "en")
            auth.setRegisterParamString("language_interest_levels_v3", "3")
        }
        var done = false
        val reply = object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) { done = true }
            override fun onError(responseCode: Int, rawResult: JSONObject?) { done = true }
        }
        auth.register(reply)
        await { done }
        done = false
        auth.loginEmail(email, SpannableStringBuilder("secret-1"), reply)
        await { done }
        return GlobalApplication.instance.dataHandler.getMe().id
    }
}
