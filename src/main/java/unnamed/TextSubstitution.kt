/*
 * Holds a source text, its substitute, whether the substitute is shown and a cached layout, with
 * value equality over all four.
 */
package unnamed

class TextSubstitution(val sourceText: String, var substitutedText: String) {

    var isShowingSubstitution: Boolean = false
    var layoutCache: TextLayoutCache? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TextSubstitution) return false

        if (sourceText != other.sourceText) return false
        if (substitutedText != other.substitutedText) return false
        if (isShowingSubstitution != other.isShowingSubstitution) return false

        if (layoutCache != other.layoutCache) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash depends on three mutable fields, so an instance stored in a hash set is looked
        // up under a different hash after any of them changes.
        var result = sourceText.hashCode()
        result = 31 * result + substitutedText.hashCode()
        result = 31 * result + isShowingSubstitution.hashCode()
        result = 31 * result + (layoutCache?.hashCode() ?: 0)
        return result
    }

    /**
     * Neither text appears in this string form.
     */
    override fun toString(): String =
        "TextSubstitution(layoutCache=$layoutCache, isShowingSubstitution=$isShowingSubstitution)"
}
