/*
 * Data class: equality, hashing and copy cover all four fields.
 */
package unnamed

data class VVPConfig(
    val rules: List<*>,
    val standardParams: Set<String>,
    val inScopeEventNames: HashSet<String>?,
    val isShadowEnabled: Boolean
)
