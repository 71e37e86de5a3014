/*
 * Read-only key/value entry; with kind 0 it equals any Map.Entry with equal key and value, hashes
 * as key hash xor value hash and prints key=value, while other kinds keep Any's identity
 * behaviour.
 */
package unnamed

open class ReadOnlyMapEntry(
    final override val key: Any?,
    override val value: Any?,
    val kind: Byte
) : Map.Entry<Any?, Any?> {

    final override fun equals(other: Any?): Boolean = when (kind.toInt()) {
        0 -> other is Map.Entry<*, *> && other.key == key && other.value == value
        else -> super.equals(other)
    }

    final override fun hashCode(): Int = when (kind.toInt()) {
        0 -> (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
        else -> super.hashCode()
    }

    final override fun toString(): String = when (kind.toInt()) {
        0 -> "$key=$value"
        else -> super.toString()
    }
}
