/*
 * Visits traversal nodes to sync selection either down into each node or up into the key.
 */
package unnamed

/** Copies selection data between [traverseKey] and each visited node; the mode picks the direction. */
class TraversalVisitor(
    private val traverseKey: SelectionModifier,
    private val traverseDirection: Byte,
) : (TraversalNode) -> Any {
    override fun invoke(node: TraversalNode): Any {
        if (traverseDirection == 0.toByte()) {
            node as SelectionModifier
            val selection = traverseKey.selection
            // Writes and invalidates only on change, then skips the node's subtree.
            if (node.inheritedSelection != selection) {
                node.inheritedSelection = selection
                node.invalidateSelection()
            }
            return TraversalAction.SkipSubtreeAndContinueTraversal
        } else {
            node as SelectionModifier
            // Any other direction copies the node's own selection into the key and returns false.
            traverseKey.inheritedSelection = node.selection
            return false
        }
    }
}
