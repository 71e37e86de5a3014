/*
 * Holds a tag's id, name and slug; it is unselected by default.
 */
package co.vellezo.offerwall.model.entity

data class AOTag(
    val id: Int,
    val name: String,
    val slug: String,
    val isSelected: Boolean = false
)
