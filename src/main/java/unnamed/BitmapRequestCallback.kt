/*
 * OkHttp calls this on its own thread. A decoded bitmap is put in the cache under the request URL
 * first, and the callback is then posted to the main looper so it can touch views.
 */
package unnamed

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.common.utils.AOImageLoader
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** Decodes an image AOImageLoader downloaded, caches it and hands it to the callback on the main thread. */
class BitmapRequestCallback(
    private val url: String,
    private val callback: (android.graphics.Bitmap) -> Unit,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A failed download is only logged, and the callback is never called.
        AOLogger.e("image download failed: $url ${e.message}")
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response. A missing body, or a stream that doesn't decode, gives null and
        // ends here with nothing cached and no callback.
        val bitmap = response.use { it.body?.byteStream()?.let(BitmapFactory::decodeStream) } ?: return
        AOImageLoader.cache.put(url, bitmap)
        Handler(Looper.getMainLooper()).post(BitmapCallbackTask(callback, bitmap))
    }
}
