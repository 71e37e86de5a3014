/*
 * Gives subclasses value equality over the three open properties, regardless of which subclass
 * each side is.
 */
package unnamed

abstract class ValueKey {
    open val isVisible: Boolean get() = false

    open val order: Long? get() = 0L

    open val isPaused: Boolean get() = false

    override fun equals(other: Any?): Boolean {
        if (other !is ValueKey) {
            return false
        }

        return other.order == order &&
            other.isVisible == isVisible &&
            other.isPaused == isPaused
    }

    override fun hashCode(): Int {
        // A null order hashes as 0, the same as 0L, yet equals still tells them apart, which only
        // costs a hash collision.
        var result = order?.hashCode() ?: 0
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + isPaused.hashCode()
        return result
    }
}
