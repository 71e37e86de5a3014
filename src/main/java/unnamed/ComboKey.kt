/*
 * Wraps four nullable values in one key, so instances with matching fields compare equal and hash
 * alike.
 */
package unnamed

class ComboKey(
	val idPrimary: Scale?,
	val idSecondary: ScaleMode?,
	val idTertiary: ExactnessMode?,
	val idQuaternary : Boolean?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// idSecondary and idTertiary are compared by identity, the other two with equals; a null
		// field matches only null.
		return other is ComboKey && idPrimary == other.idPrimary && idSecondary === other.idSecondary && idTertiary === other.idTertiary && idQuaternary == other.idQuaternary
	}

	// Multipliers are powers of 31.
	override fun hashCode(): Int {
		// With all four fields null, every step yields 0, so the hash is 0.
		val first = (idPrimary?.hashCode() ?: 0) * 31
		val second = (first + (idSecondary?.hashCode() ?: 0)) * 887503681
		val third = (second + (idTertiary?.hashCode() ?: 0)) * 961
		return (third + (idQuaternary?.hashCode() ?: 0)) * 923521
	}
}
