/*
 * Measures a child against the scroll state's query and lays it out through
 * GridContext.layoutWithBounds. The measured result's x and y are packed into one Long and
 * unpacked again for the call. A bounded context may zero both when the filter rejects the
 * holder's lazy value.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class RangeLambda(
    val filter: (Any?) -> Any?,
    val holder: ProviderHolder
) : Lambda<Any?>(3), Function3<GridContext, Measurable, ScrollState, Any?> {
    override operator fun invoke(ox: GridContext, measurable: Measurable, scroll: ScrollState): Any? {
            val v = measurable.measure(scroll.query)
            val l = extractor(ox, v)
            return GridContext.layoutWithBounds(
                ox,
                (l shr 32).toInt(),
                (l and 4294967295L).toInt(),
                BoundsPlacementLambda(v, 0.toByte())
            )
    }

    // Packs x into the high and y into the low 32 bits; 0 when the filter rejects the current value.
    fun extractor(ox: GridContext, v: ZoneBounds): Long {
        val l: Long
        if (ox.isBounded()) {
            val lazyValue = holder.state as LazyValue
            val value = lazyValue.value
            if (filter(value) as Boolean) {
                l = v.x.toLong() shl 32 or (v.y.toLong() and 4294967295L)
            } else {
                // A rejected value unpacks to 0 and 0.
                l = 0L
            }
        } else {
            l = v.x.toLong() shl 32 or (v.y.toLong() and 4294967295L)
        }
        return l
    }
}
