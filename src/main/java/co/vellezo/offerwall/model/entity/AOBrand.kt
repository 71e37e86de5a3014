/*
 * Brand details of a brand tab, built from BrandData's strings.
 */
package co.vellezo.offerwall.model.entity

data class AOBrand(
    val mainImage: String,
    val iconImage: String,
    val title: String,
    val description: String,
)
