/*
 * Holds a badge's color and text, and prints both fields in toString.
 */
package co.vellezo.offerwall.model.entity

data class AOHighlightBadge(
    val color: String,
    val text: String
) {
    override fun toString(): String = "AOHighlightBadge(color=$color, text=$text)"
}
