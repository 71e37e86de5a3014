/*
 * Reads a single video frame at a millisecond offset into a Bitmap, and returns null when reading
 * fails.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build

import com.moloco.sdk.internal.MolocoLogger

internal class FreezeFrameExtractor(
    private val sourcePath: String,
    private val timeMs: Long,
) {
    private val TAG = "VideoFrameExtractor"

    fun extract(): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(sourcePath)
            // API 27 and up take the closest frame of any kind, while older devices take the
            // closest sync frame.
            val option = if (Build.VERSION.SDK_INT >= 27) {
                MediaMetadataRetriever.OPTION_CLOSEST
            } else {
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            }
            // getFrameAtTime expects microseconds, so 1500 ms becomes 1 500 000.
            retriever.getFrameAtTime(timeMs * 1000L, option)
        } catch (e: Exception) {
            MolocoLogger.warn(TAG, "Failed to extract freeze frame at ${timeMs}ms", e)
            null
        } finally {
            // Errors from release are swallowed so they cannot override the result.
            runCatching { retriever.release() }
        }
    }
}
