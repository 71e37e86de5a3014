/*
 * Draw node tied to a DisappearingItemsAnimator: draw goes straight to drawContent when the
 * animator's disappearingItems list is empty, onDetach resets the animator and unlinks itself as
 * its displayingNode, and equality depends on the animator alone.
 */
package unnamed

/**
 * Draw modifier node holding the [animator] whose disappearing items it displays.
 */
class DisplayingDisappearingItemsNode : BaseModifierNode(), DrawModifierNode {
    lateinit var animator: DisappearingItemsAnimator

    override fun draw(drawScope: DrawContentScope) {
        val items = animator.disappearingItems
        if (items.size > 0) {
            CastHelper.castItem(items[0])
            throw NullPointerException()
        }
        drawScope.drawContent()
    }

    override fun onDetach() {
        animator.reset()
        animator.displayingNode = null
    }

    override fun onAttach() {
        // only requires the animator to be set
        animator
    }

    /**
     * Two nodes sharing one animator compare equal, consistent with hashCode, which delegates to
     * the animator.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsNode) return false
        return animator == other.animator
    }

    override fun hashCode(): Int = animator.hashCode()

    override fun toString(): String = "DisplayingDisappearingItemsNode(animator=$animator)"
}
