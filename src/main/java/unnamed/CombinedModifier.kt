/*
 * Joins two ContentScope values into one: fold runs over outer first and passes its result into
 * inner, and all needs both parts to pass. Equality and hash go by the pair, and toString folds
 * each element into a bracketed text.
 */
package unnamed

class CombinedModifier constructor(
	val outer: ContentScope,
	val inner: ContentScope,
) : ContentScope {
	override fun fold(initial: Any?, operation: (Any?, Any?) -> Any?): Any? {
		return inner.fold(outer.fold(initial, operation), operation)
	}

	override fun all(predicate: (Any?) -> Boolean): Boolean {
		return outer.all(predicate) && inner.all(predicate)
	}

	override fun equals(other: Any?): Boolean {
		return other is CombinedModifier
			&& outer == other.outer
			&& inner == other.inner
	}

	override fun hashCode(): Int {
		return outer.hashCode() + 31 * inner.hashCode()
	}

	override fun toString(): String {
		val stringBuilder = fold(StringBuilder("["), ElementAppender(12)) as StringBuilder
		return stringBuilder.append("]").toString()
	}
}
