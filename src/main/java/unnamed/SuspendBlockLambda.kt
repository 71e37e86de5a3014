/*
 * Pointer-gesture helpers for suspending input scopes. One repeats a gesture block until target
 * stops being active. The other passes the down and up positions of a single press to a callback.
 */
package unnamed

import com.moloco.sdk.internal.publisher.GestureDetection
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.TouchTarget
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

// Runs the block once per gesture while the context is active, waiting for all pointers to lift in between
suspend fun retryWithScope(scope: CoroutineScope2, target: CoroutineContext, block: suspend (CoroutineScope2) -> Unit) {
    while (true) {
        val latestProvider = ThreadPoolProvider.isActive(target)
        if (!latestProvider) return

        try {
            block(scope)
            CoroutineUtils2.awaitAllPointersUp(scope, Phase.Final)
        } catch (e: CancellationException) {
            val latestProviderCheck = ThreadPoolProvider.isActive(target)
            if (!latestProviderCheck) throw e
            CoroutineUtils2.awaitAllPointersUp(scope, Phase.Final)
        }
    }
}

suspend fun collectPointerOffsets(scope: CoroutineScope2, target: TouchTarget, block: (PointerOffset, PointerOffset) -> Unit) {
    val event = PointerEvents.awaitFirstDown(scope, Phase.Main)
    if (event.pressed != event.previousPressed) {
        event.consume()
    }
    var upEvent = GestureDetection.waitForUpOrCancellation(scope)
    val mutex = target.gestureLock
    // The gesture lock is released whether the pointer lifted or was cancelled. block runs only on
    // a lift, with the first-down and up positions.
    if (upEvent == null) {
        mutex.unlock(null)
    } else {
        mutex.unlock(null)
        block(PointerOffset(event.position), PointerOffset(upEvent.position))
    }
}
