/*
 * Deprecated product-details-view event whose single products property is kept in the inherited
 * semanticAttributes map as a list of product maps. The constructor argument is applied through
 * the setter in init, so passing null leaves no "products" key.
 */
package co.ab180.airbridge.event.ecommerce

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.StandardEventCategory
import co.ab180.airbridge.event.model.Product

@Deprecated("Use 'Event' class directly instead", ReplaceWith("co.ab180.airbridge.event.Event"))
class ProductDetailsViewEvent
@JvmOverloads
constructor(
        products: List<Product>? = null
) : Event(StandardEventCategory.PRODUCT_DETAILS_VIEW.category) {

    // Each read converts the stored maps back into Product objects, drops entries that are not
    // maps and returns null instead of an empty list.
    var products: List<Product>?
        get() = (semanticAttributes?.get("products") as? List<*>)?.mapNotNull {
            if (it is Map<*, *>)
                Product(it)
            else
                null
        }.takeIf { !it.isNullOrEmpty() }

        set(value) {
            if (value == null) {
                semanticAttributes?.remove("products")
            } else {
                if (semanticAttributes == null) {
                    semanticAttributes = mutableMapOf()
                }
                semanticAttributes?.put("products", value.map { it.toMap() })
            }
        }

    init {
        this.products = products
    }
}
