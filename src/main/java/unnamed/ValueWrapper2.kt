/*
 * Wraps one value with equality and hashing based on that value, and a null value hashes to 0.
 * valueOrNull turns an EmptyMarker3 instance, such as the shared sentinel, into null, and toString
 * prints ClosedCause values without the Value() wrapper.
 */
package unnamed

class ValueWrapper2(@JvmField public val value: Any?) {
    companion object {
        @JvmField
        val sentinel: EmptyMarker3 = EmptyMarker3()
        
        @JvmStatic
        fun valueOrNull(value: Any?): Any? {
            if (value !is EmptyMarker3) {
                return value
            } else {
                return null
            }
        }
    }
    override fun equals(other: Any?): Boolean {
        if (other !is ValueWrapper2) return false
        return value == other.value
    }
    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
    override fun toString(): String {
        return if (value is ClosedCause) {
            value.toString()
        } else {
            "Value($value)"
        }
    }
}
