/*
 * Maps a number through a MappedRange. Index 0 clamps the input to [minValue, maxValue] before
 * outputMapping. Any other index applies inputMapping first and clamps the result.
 */
package unnamed

class RangeMappingLambda(
    val n: MappedRange,
    val index: Byte
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val d: Double = (value as Number).toDouble()
        when (index) {
            0.toByte() -> {
                return n.outputMapping.map(d.coerceIn(n.minValue, n.maxValue))
            }

            else -> {
                return n.inputMapping.map(d).coerceIn(n.minValue, n.maxValue)
            }
        }
    }
}
