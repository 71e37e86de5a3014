/*
 * Holds the outcome of a failed image request, with an optional drawable, the request and the
 * throwable, and compares by all three values.
 */
package unnamed

import android.graphics.drawable.Drawable

class ErrorResult(
	val drawable: Drawable?,
	override val request: ImageRequest,
	val throwable: Throwable,
) : ImageResultBase() {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other is ErrorResult) {
			val e = other
			if (drawable != e.drawable || request != e.request || throwable != e.throwable) {
				return false
			}
			return true
		}
		return false
	}

	override fun hashCode(): Int {
		// A null drawable adds 0 here, through Kotlin's nullable hashCode.
		return (((drawable.hashCode() * 31) + request.hashCode()) * 31) + throwable.hashCode()
	}
}
