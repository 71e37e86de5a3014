/*
 * Represents a TabRegistry value built from any string; its label, equality, hash and printed form
 * all come from that string alone.
 */
package unnamed

public class SdkUnknownId(public val value: String) : TabRegistry() {

    override val label: String
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is SdkUnknownId) false else value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String = "SdkUnknown($value)"
}
