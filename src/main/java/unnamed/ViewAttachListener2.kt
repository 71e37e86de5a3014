/*
 * Ties one image-style request to a view's attach state. Attaching re-enqueues the current request
 * and marks a restart. Detaching cancels its job and removes its lifecycle observers. acquire
 * hands out the handle that represents the current request, reusing it once after a restart on the
 * main thread.
 */
package unnamed

import android.os.Looper
import android.view.View

class ViewAttachListener2 : View.OnAttachStateChangeListener {
    @JvmField
    var disposable: TaggedHandle? = null

    @JvmField
    var pendingJob: PendingJob? = null

    @JvmField
    var currentRequest: RequestDelegate? = null

    @JvmField
    var restarting: Boolean = false

    /**
     * Synchronized so that the restart flag and the handle swap cannot interleave between threads.
     */
    @Synchronized
    fun acquire(): TaggedHandle {
        val current = disposable
        // A restart lets the next main-thread acquire keep the existing handle. Clearing the flag
        // limits that reuse to a single call. Otherwise any pending job is cancelled and a fresh
        // kind-27 handle replaces the old one.
        if (current != null && Looper.myLooper() == Looper.getMainLooper() && restarting) {
            restarting = false
            return current
        }
        val job: CancellableJob? = pendingJob
        if (job != null) {
            job.cancel(null)
        }
        pendingJob = null
        val created = TaggedHandle(27.toByte())
        disposable = created
        return created
    }

    override fun onViewAttachedToWindow(view: View) {
        val request = currentRequest ?: return
        restarting = true
        request.loader.enqueue(request.request)
    }

    override fun onViewDetachedFromWindow(view: View) {
        val request = currentRequest
        if (request != null) {
            val lifecycle = request.lifecycle
            request.job.cancel(null)
            val target = request.target
            // The target is removed as an observer only if it watches lifecycles; the request
            // itself is always removed.
            if (target is LifecycleWatcher) {
                lifecycle.removeObserver(target)
            }
            lifecycle.removeObserver(request)
        }
    }
}
