/*
 * Simulates an Android task stack over Robolectric controllers so that tests can follow real
 * navigation. open and push build an activity on top, pausing and stopping the one below and
 * hiding its window. run pumps the main looper and calls step, which turns the application's
 * recorded starts into pushes and tears down finished activities. Each Entry remembers who started
 * it and with which request, so a finished activity's result goes back to its caller. TaskShadow
 * records finishAffinity for step, and forgetFileProviderPaths resets FileProvider's cached paths
 * between tests.
 */
package com.quaranex.meeff.mypage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity

/**
 * Runs the app's activities as a device does: the one on top is resumed, those under it stopped
 * with their windows hidden; an activity the app starts (from any of its activities or the
 * application) goes on top (a task-clearing start ends the others), a finished one is destroyed
 * and hands its result to the one that started it for a result, and the one under it comes back;
 * finishAffinity ends the ones under it too (with [TaskShadow] in the test's shadows). [started]
 * lists every activity the app started, in order.
 */
class Device {
    /**
     * caller and request stay null for open and for starts not seen as for-result. resumed turns
     * false once the entry is stopped, so pause and stop are never applied to it twice.
     */
    private class Entry(val controller: ActivityController<out Activity>, val caller: Activity?, val request: Intent?) {
        var resumed = true
    }

    private val stack = ArrayList<Entry>()
    val started = ArrayList<String>()
    /**
     * Throws when the stack is empty, which is why await checks for an empty stack first.
     */
    val top: Activity get() = stack.last().controller.get()

    /** Starts [cls] as the launcher or a test would, on top of what runs. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T {
        // Goes through push with no caller, so nothing receives a result when this activity ends.
        push(intent.setClass(RuntimeEnvironment.getApplication(), cls), null, null)
        @Suppress("UNCHECKED_CAST")
        return top as T
    }

    /** Runs the main looper for about [ms], following the activities the app starts and ends. */
    fun run(ms: Long) {
        // Each pass idles the looper, moves starts and finishes onto the stack, and then sleeps 5
        // ms so that replies from other threads can arrive.
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            step()
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
    }

    /** Runs until an activity of [cls] is on top (within 10 seconds) and returns it. */
    fun <T : Activity> await(cls: Class<T>): T {
        val end = System.currentTimeMillis() + 10_000
        // Waits for an instance of cls on top that is not finishing. The assertion afterwards also
        // accepts a finishing one, and it names whatever is on top if none came.
        while (!(stack.isNotEmpty() && cls.isInstance(top) && !top.isFinishing) && System.currentTimeMillis() < end) run(20)
        assertTrue("${cls.simpleName} is not on top (${stack.lastOrNull()?.controller?.get()?.javaClass?.simpleName})",
            stack.isNotEmpty() && cls.isInstance(top))
        @Suppress("UNCHECKED_CAST")
        return top as T
    }

    private fun step() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The instrumentation hands the latest start first: collected, then taken in order.
        val intents = generateSequence { app.nextStartedActivity }.toList().reversed()
        // Every for-result start is drained as well. It is matched to its start below by identity
        // or by filterEquals, which ignores extras.
        val forResult = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivityForResult }
            .map { it.intent }.toList()
        for (intent in intents) {
            // Starts without a component, such as implicit ones, are skipped because no activity
            // class can be built for them.
            if (intent.component == null) continue
            // Whatever is on top when the start is seen is taken as its caller.
            val caller = stack.lastOrNull()?.controller?.get()
            push(intent, caller, forResult.firstOrNull { it === intent || it.filterEquals(intent) })
        }
        // finishAffinity ends the activities under the one that called it.
        val ender = stack.indexOfLast { (Shadow.extract<Any>(it.controller.get()) as? TaskShadow)?.endsTask == true }
        for (i in 0 until ender) stack[i].controller.get().finish()
        // Finished activities end; the one under a finished top comes back.
        while (true) {
            // Always the lowest finishing entry first, found by a fresh scan after each removal
            // because removals shift the indices.
            val index = stack.indexOfFirst { it.controller.get().isFinishing }
            if (index < 0) break
            val entry = stack.removeAt(index)
            val finished = entry.controller.get()
            // Only a resumed entry needs pausing and stopping. One already stopped below the top
            // goes straight to destroy.
            if (entry.resumed) entry.controller.pause().stop()
            entry.controller.destroy()
            // A result goes back only for a for-result start whose caller is still alive. The code
            // and data are those the finished activity set.
            if (entry.request != null && entry.caller != null && !entry.caller.isDestroyed) {
                shadowOf(entry.caller).receiveResult(entry.request, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
            }
            // index equals the new size only when the removed entry was the top. With [A, B] and B
            // finishing, index 1 equals size 1, so A's window is shown and A restarts and resumes.
            if (index == stack.size && stack.isNotEmpty() && !stack.last().resumed) {
                stack.last().controller.get().window.decorView.visibility = View.VISIBLE
                stack.last().controller.restart().resume()
                stack.last().resumed = true
            }
        }
    }

    private fun push(intent: Intent, caller: Activity?, request: Intent?) {
        started.add(intent.component!!.className)
        // Only a resumed top is paused; one that is already stopped stays as it is.
        val below = stack.lastOrNull()?.takeIf { it.resumed }
        below?.controller?.pause()
        // A task-clearing start finishes every existing activity, the one below included, and the
        // next step removes and destroys them.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.forEach { it.controller.get().finish() }
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup creates, starts and resumes the new activity before the one below is stopped, the
        // same order a device uses.
        stack.add(Entry(Robolectric.buildActivity(cls, intent).setup(), caller, request))
        below?.controller?.stop()
        below?.resumed = false
        // The system hides a stopped activity's window (Robolectric's stop leaves it shown).
        below?.controller?.get()?.window?.decorView?.visibility = View.INVISIBLE
    }
}

/**
 * FileProvider keeps each authority's paths for the JVM, while Robolectric gives every test its own
 * data folder: a photo picker's capture file would lie outside an earlier test's paths.
 */
fun forgetFileProviderPaths() {
    // Reads the private static field by reflection and empties its map, so the next lookup reads
    // the paths again for the current test's folders.
    androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .let { (it.get(null) as MutableMap<*, *>).clear() }
}

/** Records finishAffinity, which Robolectric treats as finish, so that [Device] ends the task under it. */
@Implements(Activity::class)
class TaskShadow : ShadowActivity() {
    /**
     * Once set, the flag stays set for that activity, so step finishes everything under it on
     * every pass while it stays on the stack.
     */
    var endsTask = false

    @Implementation
    override fun finishAffinity() {
        endsTask = true
        // Robolectric then marks the activity itself as finishing, so step destroys it too.
        super.finishAffinity()
    }
}
