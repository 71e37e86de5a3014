/*
 * Key of two ints and an easing curve, equal only when all three match; create builds a
 * VectorizedTimedSpec from them, ignoring the converter.
 */
package unnamed

class PairKey(
	@JvmField val widthValue: Int,
	@JvmField val heightValue: Int,
	@JvmField val config: EasingCurve
) : TimedSpec {
	override fun equals(other: Any?): Boolean {
		if (other is PairKey) {
			if (other.widthValue == widthValue && other.heightValue == heightValue && other.config == config) {
				return true
			}
		}
		return false
	}

	override fun hashCode(): Int {
		val i = widthValue * 31
		// With ints 2 and 3 and a curve hash of 5 this gives (5 + 62) × 31 + 3 = 2080.
		return (config.hashCode() + i) * 31 + heightValue
	}

	override fun create(converter: Dispatcher2): VectorizedSpec = VectorizedTimedSpec(widthValue, heightValue, config)
}
