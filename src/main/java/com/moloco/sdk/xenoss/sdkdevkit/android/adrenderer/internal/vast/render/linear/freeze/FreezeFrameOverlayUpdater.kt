/*
 * Runs one of two suspend jobs for a FreezeFrameView, chosen by kind. Kind 0 feeds the view's
 * playback state into a StateCollector. Any other kind extracts a frame at the time frameSource
 * reports, and shows it on the overlay only if extraction succeeded and playback state is true.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import android.view.View

import com.facebook.d0
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.StateCollector

import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

internal class FreezeFrameOverlayUpdater(private val overlay: FreezeFrameView, private val kind: Byte) {

    suspend fun invokeSuspend() {
        when (kind) {
            0.toByte() -> {
                // Never returns: the playback state is a hot flow
                overlay.playbackState.collect(StateCollector(overlay, 9.toByte()))
            }

            else -> {
                val evt: d0 = overlay.frameCallback
                val mediaId = overlay.adId
                val frameTimeMs = (overlay.frameSource.invoke() as Number).toLong()
                val frame = withContext(evt.b_3 as CoroutineContext) { FreezeFrameExtractor(mediaId, frameTimeMs).extract() }
                // frozen is cleared whether or not a frame was found.
                overlay.frozen = false
                if (frame == null) {
                    MolocoLogger.info("FreezeFrameOverlay", "[freeze] no frame extracted — overlay stays hidden")
                } else if ((overlay.playbackState.value as Boolean)) {
                    overlay.capturedFrame = frame
                    overlay.setImageBitmap(frame)
                    overlay.setVisibility(View.VISIBLE)
                }
                return
            }
        }
    }
}
