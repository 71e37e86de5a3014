/*
 * Builds CallbackNode instances for a FilterNode and, on update, swaps in the current callback and
 * replays any value the node already holds.
 */
package unnamed

internal class CallbackNodeAdapter(
    private val callback: (Any?) -> Unit
) : FilterNode<CallbackNode>() {
    override fun create(): CallbackNode {
        return CallbackNode(callback)
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is CallbackNodeAdapter) return false
        // Matches only the very same lambda instance, not one that behaves the same.
        return callback === other.callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun update(node: CallbackNode) {
        node.callback = callback
        if (node.hasValue) {
            callback(node.value)
        }
    }
}
