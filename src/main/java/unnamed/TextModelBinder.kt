/*
 * Modifier element that writes its text into a BackgroundColorProperty node, both on create and
 * again on update. Equality and hash use only text, so two binders with equal text compare equal.
 */
package unnamed

 internal class TextModelBinder(
    public val text: String,
) : ModifierElement<BackgroundColorProperty>() {
    public override fun create(): BackgroundColorProperty {
        val node = BackgroundColorProperty()
        node.value = this.text
        return node
    }

    public override fun hashCode(): Int = this.text.hashCode()

    public override fun update(node: BackgroundColorProperty) {
        node.value = this.text
    }

    public operator override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextModelBinder) {
            return false
        }
        return this.text == other.text
    }
}
