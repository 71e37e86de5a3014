/*
 * A modifier element that carries a layout id: create builds a node holding it, and update copies
 * it onto an existing node.
 */
package unnamed

internal data class LayoutIdElement(
    val layoutId: String,
) : ModifierElement<LayoutIdNode>() {
    override fun create() = LayoutIdNode().also { it.layoutId = layoutId }

    override fun update(node: LayoutIdNode) {
        node.layoutId = layoutId
    }
}
