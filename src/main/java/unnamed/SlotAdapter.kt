/*
 * Hands out its owner's existing node instead of creating one, and matches only itself.
 */
package unnamed

class SlotAdapter(@JvmField val owner: SlotOwner) : NodeElement() {
    override fun create(): UiNode = owner.node

    override fun update(node: UiNode) {
        node as SlotNode
    }

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = owner.node.hashCode()
}
