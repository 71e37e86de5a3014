/*
 * Modifier node that records whether it has seen focus and can shift a supplied rectangle into
 * another node's coordinate space. onFocusChanged sets hasReceivedFocus, which computeClipBounds
 * needs before it returns anything. dispatch passes the node, coordinates and bounds provider to
 * DefaultSizeHelper.runScoped inside a SwitchCallback.
 */
package unnamed

class ComposeFocusNode : BaseModifierNode(), SuspendDispatcher, FocusListener {
    companion object {
        @JvmStatic
        fun computeClipBounds(node: ComposeFocusNode, coordinates: RequestContext, boundsProvider: BoundsProvider): FloatRect? {
            // Returns null unless this node is attached and has seen a focus event, the other
            // coordinates' node is attached, and the provider yields a rectangle.
            if (node.isAttached && node.hasReceivedFocus) {
                val nodeCoordinates = NodeUtils.requireCoordinates(node)
                val attachedCoordinates = if (!coordinates.getModifierNode().isAttached) null else coordinates
                if (attachedCoordinates != null) {
                    val rect = boundsProvider.invoke()
                    if (rect != null) {
                        val bounds = nodeCoordinates.boundsOf(attachedCoordinates, false)
                        val left = bounds.left
                        // Masking top keeps its sign extension out of the upper half: left 1.0f
                        // and top -1.0f pack to 0x3F800000BF800000, where an unmasked top would
                        // overwrite left's bits.
                        val top = bounds.top
                        // Offset packed as two raw float bit patterns in one long.
                        return rect.translatePacked(
                            (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                        )
                    }
                }
            }
            return null
        }
    }

    @JvmField
    var renderer: NodeRenderer? = null

    @JvmField
    var hasReceivedFocus: Boolean = false

    override val isDismissible: Boolean
        get() = false

    override fun onFocusChanged(state: FocusEventState) {
        // Set on every focus event, whatever the new state.
        hasReceivedFocus = true
    }

    override suspend fun dispatch(
        coordinates: RequestContext,
        boundsProvider: BoundsProvider,
    ) {
        val lb = SwitchLambda(this, coordinates, boundsProvider, 2.toByte())

        DefaultSizeHelper.runScoped(
            SwitchCallback(this, coordinates, boundsProvider, lb, null, 0.toByte())
        )
    }
}
