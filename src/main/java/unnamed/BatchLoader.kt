/*
 * Suspend helpers that load media for a batch of items and copy bytes. loadOne pairs an item with
 * the result of v1.u. loadAllLazy and loadAllSynchronized start one async job per item in the
 * caller's scope and await them all, so results keep the input order. loadBytes streams data into
 * a buffered sink in fixed-size reads.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import com.facebook.internal.y
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v1

suspend fun finish(
    target: d0,
    loader: e0,
    context: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e,
    cacheKey: Long
) {
    target.a()
    // The call on d runs only when e0.i(loader) is non-null; otherwise nothing more happens after
    // target.a().
    e0.i(loader)?.d(cacheKey, y(context, loader, 13))
}

suspend fun loadOne(
    item: com.moloco.sdk.internal.publisher.nativead.model.e,
    cacheLazy: Lazy<Cache>,
    timeoutMs: Long
): Pair<com.moloco.sdk.internal.publisher.nativead.model.e, Any?> {
    val mediaData = v1.u(item, cacheLazy, timeoutMs)
    return item to mediaData
}

suspend fun loadAllLazy(
    scope: CoroutineScope,
    list: List<com.moloco.sdk.internal.publisher.nativead.model.e>,
    cacheLazy: Lazy<Cache>,
    timeoutMs: Long
): List<Pair<com.moloco.sdk.internal.publisher.nativead.model.e, Any?>> {
    val deferreds = list.map { item ->
        scope.async {
            loadOne(item, cacheLazy, timeoutMs)
        }
    }
    // awaitAll returns an empty list for empty input and throws if any job fails.
    return deferreds.awaitAll()
}

suspend fun loadAllSynchronized(
    scope: CoroutineScope,
    list: List<com.moloco.sdk.internal.publisher.nativead.model.e>,
    loader: MediaLoader,
    timeoutMs: Long
): List<Any?> {
    val deferreds = list.map { item ->
        scope.async {
            loadWithLoader(item, loader, timeoutMs)
        }
    }
    return deferreds.awaitAll()
}

suspend fun loadBytes(cursor: Source, outBuffer: ByteReader): Long {
    val sink = cursor.buffer()
    var total = 0L
    while (true) {
        // Reads at most 16384 bytes per pass, so reads of 16384, 16384 and 7232 followed by -1
        // give a total of 40000.
        val n = outBuffer.read(sink.getBuffer(), 16384L)
        if (n == -1L) break
        total += n
        sink.emit()
    }
    // Also runs when the first read returns -1, so the sink is emitted even for empty input.
    sink.emit()
    return total
}
