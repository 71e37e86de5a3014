/*
 * Immutable value pairing an alpha with its AnimationSpec3, compared field by field.
 */
package unnamed

data class Fade(
    val alpha: Float,
    val animationSpec: AnimationSpec3
)
