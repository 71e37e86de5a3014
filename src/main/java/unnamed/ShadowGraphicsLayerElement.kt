/*
 * Modifier element for a shadow layer described by elevation, shape and ambient and spot colors.
 * create builds a ShadowGraphicsLayerNode around a SwitchTask for this element. update swaps in a
 * new task and, when the node is attached, pushes it to the wrapped coordinator's layer. equals,
 * hashCode and toString cover the four fields, with clip fixed to false.
 */
package unnamed

class ShadowGraphicsLayerElement(
    val elevation: Float,
    val shape: SessionFactory3,
    val ambientColor: Long,
    val spotColor: Long,
) : FilterNode<ShadowGraphicsLayerNode>() {

    override fun create(): ShadowGraphicsLayerNode {
        return ShadowGraphicsLayerNode(SwitchTask(this, 28))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShadowGraphicsLayerElement) {
            return false
        }
        // Elevation goes through DimensionUtils.isEqual rather than ==; the shape and both colors
        // must match exactly.
        return DimensionUtils.isEqual(this.elevation, other.elevation) && this.shape == other.shape &&
            this.ambientColor == other.ambientColor && this.spotColor == other.spotColor
    }

    override fun update(node: ShadowGraphicsLayerNode) {
        val switchTask = SwitchTask(this, 28)
        node.task = switchTask
        // Only an attached node has a coordinator to update; a detached node just keeps the new
        // task.
        if (node.nodeState.isAttached) {
            val wrapped = NodeUtils.requireCoordinator(node, 2).wrapped
            wrapped?.updateLayerBlock(true, switchTask)
        }
    }

    override fun hashCode(): Int {
        // Fields are folded in with factor 31 in the order elevation, shape, clip, ambientColor
        // and spotColor, the same fields that equals compares.
        val i = this.elevation.hashCode() * 31
        // 1237 is the hash of the fixed clip value false
        val i1 = ((this.shape.hashCode() + i) * 31 + 1237) * 31
        val d = MiscUtils.hashStep(i1, 31, this.ambientColor)
        return this.spotColor.hashCode() + d
    }

    override fun toString(): String {
        val s = DimensionUtils.format(this.elevation)
        val s1 = Color2.describe(this.ambientColor)
        val s2 = Color2.describe(this.spotColor)
        // clip is always printed as false, matching the constant folded into hashCode.
        return MiscUtils.finishString(StringBuilder("ShadowGraphicsLayerElement(elevation=").append(s).append(", shape=").append(this.shape)
            .append(", clip=false, ambientColor="), s1, ", spotColor=", s2, ")")
    }
}
