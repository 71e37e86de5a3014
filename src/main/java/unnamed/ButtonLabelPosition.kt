/*
 * Reordering these entries would change which ordinal each attribute value maps to.
 */
package unnamed

/** AOTwoLineButtonView's aoButtonLabelPosition: which line holds the label, in the attribute's enum order. */
enum class ButtonLabelPosition {
    LabelBottom,
    LabelTop,
}
