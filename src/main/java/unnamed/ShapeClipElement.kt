/*
 * Element holding a shape and a clip flag. create and update both copy these two values into a
 * SelfReturningAdapter node. equals and hashCode use the same two fields.
 */
package unnamed

private class ShapeClipElement(
    private val shape: ClipShape,
    private val clip: Boolean,
) : FilterNode<SelfReturningAdapter>() {
    override fun create(): SelfReturningAdapter {
        val node = SelfReturningAdapter();
        node.target = shape
        node.flag = clip

        return node
    }

    /**
     * Both fields are rewritten, so a reused node ends up holding exactly this element's values.
     */
    override fun update(node: SelfReturningAdapter) {
        node.target = shape
        node.flag = clip
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        // Boolean hash codes are 1231 for true and 1237 for false.
        result = 31 * result + clip.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShapeClipElement) return false

        if (shape != other.shape) return false
        if (clip != other.clip) return false

        return true
    }
}
