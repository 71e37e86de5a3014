/*
 * PrimaryCustom has ordinal 0 and Primary ordinal 1; reordering the constants changes those
 * ordinals.
 */
package unnamed

/** AOTwoLineTextView's aoTextColorStyle: the colour of its two lines, in the attribute's enum order. */
enum class TextColorStyle {
    PrimaryCustom,
    Primary,
}
