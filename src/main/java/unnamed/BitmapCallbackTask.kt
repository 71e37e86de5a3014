/*
 * The callback runs on whichever thread runs this task; BitmapRequestCallback posts it to the main
 * looper.
 */
package unnamed

import android.graphics.Bitmap

/** Hands a bitmap AOImageLoader holds to its caller's callback. */
class BitmapCallbackTask(private val callback: (Bitmap) -> Unit, private val bitmap: Bitmap) : Runnable {
    override fun run() {
        callback(bitmap)
    }
}
