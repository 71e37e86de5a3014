/*
 * Shared helpers for Robolectric tests run against a local server: waiting loops that drive the
 * main looper, a tap that sends touch events to the window on top, a screen capture, and a sign-up
 * plus log-in. tap, screen and windowAt all rest on windows(), which reads the window manager's
 * view and parameter lists and orders them bottom to top. That ordering makes what is drawn last
 * and what receives a touch agree. Waits fail by assertion after ten seconds.
 */
package com.quaranex.meeff

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.JsonCallback

/** What the tests against the local server share: waiting for replies, and a user signed up and in. */
object AppTestSupport {
    /** Runs the main looper until done() holds (replies, relayed messages); done() is asked once a round. */
    fun await(done: () -> Boolean) {
        // done() is asked before any idling, so a condition that already holds returns at once.
        // Each round sleeps 5 ms so background threads can deliver, then runs the main looper's
        // queued work.
        val end = System.currentTimeMillis() + 10_000
        var ok = done()
        while (!ok && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
            ok = done()
        }
        assertTrue("nothing arrived in time", ok)
    }

    /**
     * Waits, as a user who sees a screen settle, until the app's server calls on their way (a
     * screen's own refresh of the user, asked for as it opens) are answered and their replies handled.
     */
    fun awaitReplies() {
        val calls = unnamed.RestClient.httpClient.dispatcher
        // The wait ends only when the HTTP client's dispatcher has no running or queued calls and
        // the main looper is idle, so both the replies and their handlers have run.
        await { calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle }
    }

    /**
     * The counter numbers the screenshots so the files sort in tap order, for example
     * 001-ao_popup_weekly_close.png.
     */
    private var shots = 0

    /**
     * Taps a control as a finger does: a touch (down, then up) at its centre, through the window on
     * top at that point, so a disabled control or one under another view or window gets nothing.
     * It fails when the control is not shown, has no size, lies outside the window (after
     * scrolling to it, as a user would), is a text control with no word or an image control (or a
     * plain View used as a tap area) that draws nothing. With -Dapp.shots=DIR set, the screen is
     * saved as a PNG before each tap (NATIVE graphics draws it).
     */
    fun tap(view: View) {
        // The view's resource name, or its toString when the id has no entry, labels every failure
        // message below.
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())
        assertTrue("$name is not shown", view.isShown)
        assertTrue("$name is ${view.width}x${view.height}", view.width > 0 && view.height > 0)
        // EditText and CompoundButton are excluded from the word check, and an icon set as a
        // compound drawable counts as content.
        if (view is android.widget.TextView && view !is android.widget.EditText && view !is android.widget.CompoundButton)
            assertTrue("$name has no word", view.text.isNotBlank() || view.compoundDrawables.any { it != null })
        if (view is android.widget.ImageView || view.javaClass == View::class.java)
            assertTrue("$name draws nothing", (view as? android.widget.ImageView)?.drawable != null || view.background != null)
        fun centreSeen(): Boolean {
            val at = IntArray(2).also(view::getLocationInWindow)
            val seen = Rect()
            // The centre is taken in window coordinates and checked against the visible rectangle,
            // so a view clipped by a scrolling parent fails until it is scrolled in.
            return view.getGlobalVisibleRect(seen) && seen.contains(at[0] + view.width / 2, at[1] + view.height / 2)
        }
        if (!centreSeen()) {
            // Passing true asks the parents to scroll immediately, and one idle lets the scroll
            // apply before the second check.
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("$name lies outside the window", centreSeen())
        System.getProperty("app.shots")?.takeIf { it.isNotEmpty() }?.let { dir ->
            File(dir).mkdirs()
            File(dir, "%03d-%s.png".format(++shots, name)).outputStream().use { screen().compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Screen coordinates pick the window, and the event is then shifted into that window's own
        // coordinates. For example, a 200x80 view at (100, 300) on screen gives x=200, y=340, and
        // in a window at (40, 250) the event lands at (160, 90).
        val at = IntArray(2).also(view::getLocationOnScreen)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val window = windowAt(x, y)
        val origin = IntArray(2).also(window::getLocationOnScreen)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one timestamp and no meta state, so the pair reads as an instant
            // tap.
            val event = MotionEvent.obtain(time, time, action, x - origin[0], y - origin[1], 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        // Idling lets click handlers, and anything they post, run before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen as a user sees it: each window shown (activity, dialog, popup) at its place. */
    fun screen(): Bitmap {
        val screen = org.robolectric.RuntimeEnvironment.getApplication().resources.displayMetrics
        val bmp = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // Roots come bottom first, so later windows paint over earlier ones, and hidden roots are
        // skipped.
        for (root in windows().map { it.first }.filter { it.isShown }) {
            val at = IntArray(2).also(root::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return bmp
    }

    /**
     * The root view of the window that a touch at the screen point (x, y) reaches: the top one
     * shown that holds the point, or a touch-modal one (a dialog) above it, which takes every touch.
     */
    private fun windowAt(x: Float, y: Float): View {
        // The search runs from the top window down, and windows flagged not touchable never take
        // the touch.
        for ((root, params) in windows().reversed()) {
            val flags = params.flags
            if (!root.isShown || flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0) continue
            val at = IntArray(2).also(root::getLocationOnScreen)
            val holds = x >= at[0] && x < at[0] + root.width && y >= at[1] && y < at[1] + root.height
            // A window with neither FLAG_NOT_TOUCH_MODAL nor FLAG_NOT_FOCUSABLE takes the touch
            // even when the point lies outside it, which shields the windows below.
            val modal = flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
            if (holds || modal) return root
        }
        throw AssertionError("no window at ($x, $y)")
    }

    /**
     * The windows' root views with their attributes, bottom first: each activity's windows (its own,
     * then its dialogs and popups) stand together, in the order the activities' windows came.
     */
    private fun windows(): List<Pair<View, WindowManager.LayoutParams>> {
        val global = WindowManagerGlobal.getInstance()
        // mViews and mParams are private parallel lists in WindowManagerGlobal, one entry per
        // window in the order added. They are read by reflection and paired by index.
        val all = ReflectionHelpers.getField<List<View>>(global, "mViews")
            .zip(ReflectionHelpers.getField<List<WindowManager.LayoutParams>>(global, "mParams"))
        // A popup hangs from the window whose token it holds; a dialog and an activity's own window
        // hold the activity's token.
        fun owner(index: Int): android.os.IBinder? {
            val params = all[index].second
            // A window outside the sub-window type range is owned by its own token. A sub-window's
            // token belongs to its parent, found by matching windowToken, and the climb goes on
            // until it reaches a non-sub-window or finds no parent.
            if (params.type < WindowManager.LayoutParams.FIRST_SUB_WINDOW || params.type > WindowManager.LayoutParams.LAST_SUB_WINDOW) return params.token
            val parent = all.indexOfFirst { it.first.windowToken == params.token }
            return if (parent < 0 || parent == index) params.token else owner(parent)
        }
        val owners = all.indices.map { owner(it) }
        // A group's base is the first window with the same non-null owner, so all of one
        // activity's windows sort at that position, while a window with no owner stands alone.
        fun base(index: Int) = all.indices.firstOrNull { owners[it] != null && owners[it] == owners[index] } ?: index
        // An activity's own window lies under its dialogs, also those it showed before its window came.
        val own = { index: Int -> all[index].second.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }
        // The sort keys are the group base, then the activity's own window before its other
        // windows (false sorts before true), then the order added. With a dialog at 0, its
        // activity's window at 1 and another activity at 2, the order is 1, 0, 2.
        return all.indices.sortedWith(compareBy({ base(it) }, own, { it })).map { all[it] }
    }

    /**
     * Signs a user up by e-mail and logs it in through the app's AuthHandler; returns the user's id.
     * withProfile adds the birth year and languages, as the sign-up screens set them.
     */
    fun logIn(email: String, name: String = "Mina", withProfile: Boolean = false): String {
        val auth = GlobalApplication.instance.authHandler
        // These values feed the registration request, and the same password is used again for the
        // log-in below.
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
        // Success and error both end the wait, so an address that is already registered still goes
        // on to log in.
        auth.register(reply)
        await { done }
        // The flag is reset so the second wait covers only the log-in reply.
        done = false
        auth.loginEmail(email, SpannableStringBuilder("secret-1"), reply)
        await { done }
        // The id is read from the data handler after the log-in reply has been handled.
        return GlobalApplication.instance.dataHandler.getMe().id
    }
}
