/*
 * Picks a fraction from two sources in order: the first `readValue()` result inside 0.0..1.0 wins.
 * Readings of 1.5 then 0.3 give 0.3, and null or out-of-range values from both give 1.0.
 */
package unnamed

class FractionResolver(
    @JvmField val goodsConverter: Item,
    @JvmField val qrTextDataConverter: Item
) {

    fun resolveFraction(): Double {
        // First preference
        var number: Number? = goodsConverter.readValue()
        number?.toDouble()?.apply {
            if (this in 0.0..1.0) {
                return this
            }
        }

        // Second preference
        number = qrTextDataConverter.readValue()
        number?.toDouble()?.apply {
            if (this in 0.0..1.0) {
                return this
            }
        }

        return 1.0
    }

    /**
     * Refreshes the two sources one after the other and returns nothing; callers read the value
     * through `resolveFraction`.
     */
    suspend fun awaitFraction() {
        goodsConverter.refresh()
        qrTextDataConverter.refresh()
    }
}
