/*
 * Wraps block in a LambdaNode. On update it swaps in the new block and, for an attached node,
 * pushes it to the wrapped coordinator. Equality and hash depend only on block's identity.
 */
package unnamed

internal class LambdaNodeElement(val block: (Any?) -> Any?) : FilterNode() {
    override fun createNode(): BaseModifierNode {
        return LambdaNode(block)
    }
    override fun updateNode(node: BaseModifierNode) {
        val lambdaNode = node as LambdaNode
        lambdaNode.block = (block)
        if (lambdaNode.node.isAttached) {
            // Only an attached node reaches the coordinator, and the push is skipped when wrapped
            // is null. The stored block still changes either way.
            val coordinator = NodeUtils.requireCoordinator(lambdaNode, 2).wrapped
            if (coordinator != null) {
                coordinator.updateLayerBlock(true, block)
            }
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaNodeElement) return false
        if (block !== other.block) return false
        return true
    }
    override fun hashCode(): Int {
        return block.hashCode()
    }
}
