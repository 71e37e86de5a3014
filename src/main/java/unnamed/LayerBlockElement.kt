/*
 * A modifier element that carries a graphics-layer block. It creates a LayerBlockNode holding the
 * block and gives the same block to an existing node on update.
 */
package unnamed

private class LayerBlockElement(val block: GraphicsLayerScope.() -> Unit) : ModifierElement<LayerBlockNode>() {
    override fun create(): LayerBlockNode {
        return LayerBlockNode().apply { this.block = this@LayerBlockElement.block }
    }

    override fun update(node: LayerBlockNode) {
        node.block = this.block
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal only when both hold the very same lambda instance.
        return (other as? LayerBlockElement)?.block === block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
