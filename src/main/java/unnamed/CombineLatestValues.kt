/*
 * Combines several EventFlow sources into a stream of snapshots that hold the latest value from
 * each source. One coroutine is launched per flow, and each gets the flows, its index, a shared
 * counter and the shared channel. The loop here reads IndexedValue items from that channel into
 * the slot array. Slots start at the unset marker, and the action runs only after every slot has
 * been filled, then again after each later batch.
 */
package unnamed

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.i0
import java.util.concurrent.atomic.AtomicInteger

suspend fun z32.CombineLatestValues(flows: Array<EventFlow>, action: suspend (b64, Array<Any?>) -> Unit, collector: b64) {
    val marker = CoroutineUtils.unsetMarker
    val size = flows.size
    if (size == 0) return

    val array = arrayOfNulls<Any>(size)
    ArrayUtils2.fill(0, size, marker, array)
    val channel = CoroutineUtils2.create(size, 6, null)
    val count = AtomicInteger(size)

    for (index in 0..<size) {
        CoroutineLauncher.launch(this, null, null, i0(flows, index, count, channel, null), 3)
    }

    val states = ByteArray(size)
    var stateId = 1.toByte()
    var remaining = size
    var firstIndex = channel.offerElement()
    while (true) {
        var next = ValueWrapper2.valueOrNull(firstIndex) as IndexedValue<Any>? ?: return
        // Take the values already buffered, stopping once a slot is updated twice in the same round
        while (true) {
            val index = next.index
            val oldValue = array[index]
            val newValue = next.value
            array[index] = newValue

            if (oldValue === marker) {
                // Counts the slots that are still unset; with 3 flows it reaches 0 only after each
                // index has delivered once.
                remaining--
            }

            // stateId tags the round that last wrote each slot, so a slot that repeats within one
            // round ends the batch early.
            if (states[index].toInt() == stateId.toInt()) {
                break
            }

            states[index] = stateId
            val value = ValueWrapper2.valueOrNull(channel.pollElement()) as IndexedValue<Any>?

            if (value != null) {
                next = value
            } else {
                break
            }
        }

        // Every slot holds a value: pass the current snapshot on
        if (remaining == 0) {
            action.invoke(collector, array)
        }

        stateId = (stateId + 1).toByte()
        firstIndex = channel.offerElement()
    }
}
