/*
 * LabelTop has ordinal 0 and LabelBottom ordinal 1; reordering the constants changes those
 * ordinals.
 */
package unnamed

/** AOTwoLineTextView's aoTextLabelPosition: which line holds the label, in the attribute's enum order. */
enum class TextLabelPosition {
    LabelTop,
    LabelBottom,
}
