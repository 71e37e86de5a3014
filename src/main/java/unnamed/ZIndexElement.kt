/*
 * A modifier element with no parameters that sets its node's z-index to 1.0 on both create and
 * update. Every instance is equal to every other and has the same hash.
 */
package unnamed

/**
 * Modifier element whose node always gets a z-index of 1.0.
 */
class ZIndexElement() : ModifierElement<ZIndexNode>() {
    override fun create() = ZIndexNode().apply {
        this.zIndex = 1.0f
    }

    override fun update(node: ZIndexNode) {
        node.zIndex = 1.0f
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ZIndexElement) return false

        return true
    }

    override fun hashCode(): Int {
        // This hashes the constant z-index, so the value is the same for every instance, which
        // matches equals.
        var result = 1.0f.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZIndexElement(zIndex=1.0)"
    }
}
