/*
 * A modifier element that carries a callback and hands it to a MappingModifierNode, both when the
 * node is created and each time an existing node is updated.
 */
package unnamed

internal class MappingNode(callback: Function1<Any?, Any?>) : NodeElement() {
    @JvmField val callback: Function1<Any?, Any?>;

    init {
        this.callback = callback;
    }

    override fun create(): ElementNode {
        val node = MappingModifierNode();
        node.callback = this.callback;
        return node;
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        } else {
            // Equality uses reference identity of the callback, so elements that wrap separately
            // created lambdas never compare equal.
            return other is MappingNode && this.callback === other.callback;
        }
    }

    override fun update(node: ElementNode) {
        (node as MappingModifierNode).callback = this.callback;
    }

    override fun hashCode(): Int {
        return this.callback.hashCode();
    }
}
