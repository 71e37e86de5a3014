/*
 * Runs a queued task on the next draw of the activity's decor view. execute stores the task and
 * forces a redraw, and onDraw runs it. Once the reporter's scheduled flag is set, or ten seconds
 * pass with nothing queued, run is posted to remove the draw listener. It is posted rather than
 * called directly because it must run outside the draw pass.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity

internal class DeferredRunnable(private val activity: ComponentActivity) : TaskExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    private var pendingAction: Runnable? = null
    private var attached = false
    /**
     * Fixed at construction, ten seconds after the object is created.
     */
    private val deadlineMillis = SystemClock.uptimeMillis() + 10000L

    fun attachDrawListener(view: View) {
        if (!attached) {
            attached = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(command: Runnable) {
        pendingAction = command
        val decorView = activity.window.decorView
        if (attached) {
            // invalidate may only be called on the main thread; other threads use postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            // No draw listener is attached yet, so the work goes to TaskRunnable2 on the next
            // animation frame instead of a redraw.
            decorView.postOnAnimation(TaskRunnable2(this, 12))
        }
    }

    override fun onDraw() {
        val command = pendingAction
        if (command != null) {
            command.run()
            pendingAction = null
            val reporter = activity.fullyDrawnReporter
            val scheduled = synchronized(reporter.lock) {
                reporter.scheduled
            }
            if (scheduled) {
                attached = false
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadlineMillis) {
            // Nothing was queued in time: stop listening for draws
            attached = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
