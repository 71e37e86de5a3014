/*
 * Each constant carries its billing product type string, which @JvmField exposes to Java as a
 * plain field.
 */
package unnamed

/** The Play product types the purchase bridge asks about, by the billing library's names. */
enum class ProductType(@JvmField val type: String) {
    INAPP("inapp"),
    SUBS("subs")
}
