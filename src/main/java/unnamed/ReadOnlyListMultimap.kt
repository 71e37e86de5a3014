/*
 * Wraps another MapLike and forwards every read to it. It adds only an ordered flag, which affects
 * equality, hashing and string output. Two instances are equal only when both are exactly this
 * class, their delegates are equal and their flags match. Loading the class runs
 * MultimapInitializer().build() once, from the companion initializer.
 */
package unnamed

internal class ReadOnlyListMultimap(
    private val delegate: MapLike,
    private val ordered: kotlin.Boolean
) : MapLike {
    override val size: Int
        get() = delegate.size

    override fun entrySequence(): Sequence<MapEntry> {
        return delegate.entrySequence()
    }

    override val keys: Set<Credential2>
        get() = delegate.keys

    override val values: Collection<List<*>>
        get() = delegate.values

    override val entries: Set<MapEntry>
        get() = delegate.entries

    override fun isEmpty(): kotlin.Boolean {
        return delegate.isEmpty()
    }

    override fun containsKey(key: Credential2): kotlin.Boolean {
        return delegate.containsKey(key)
    }

    override fun containsValue(value: List<*>): kotlin.Boolean {
        return delegate.containsValue(value)
    }

    override operator fun get(key: Credential2): List<*>? {
        return delegate.get(key)
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        
        // The check is for the exact class, so a subclass instance never compares equal to this
        // one.
        if (other == null || ReadOnlyListMultimap::class.java != other.javaClass) {
            return false
        }
        other as ReadOnlyListMultimap
        return if (delegate != other.delegate) {
            false
        } else {
            ordered == other.ordered
        }
    }

    override fun hashCode(): Int {
        // For example, a delegate hash of 2 with ordered true gives 1231 + 2 * 31 = 1293.
        return ordered.hashCode() + delegate.hashCode() * 31
    }

    override fun toString(): String {
        return ComposeLayout.format(delegate.entrySequence(), ordered)
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        init {
            MultimapInitializer().build()
        }
    }
}
