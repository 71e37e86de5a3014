/*
 * Deprecated product-list-view event that keeps a list id and products in the inherited
 * semanticAttributes map. The getters read their entries with safe casts. The setters remove the
 * entry on null and otherwise create the map if it is absent before storing the value. Constructor
 * arguments are passed through the same setters in init.
 */
package co.ab180.airbridge.event.ecommerce

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.StandardEventCategory
import co.ab180.airbridge.event.model.Product

@Deprecated("Use 'Event' class directly instead", ReplaceWith("co.ab180.airbridge.event.Event"))
class ProductListViewEvent
@JvmOverloads
constructor(
        listId: String? = null,
        products: List<Product>? = null
) : Event(StandardEventCategory.PRODUCT_LIST_VIEW.category) {

    // Stored under the key "productListID", not "listId". An entry of another type reads as null.
    var listId: String?
        get() = semanticAttributes?.get("productListID") as? String

        set(value) {
            if (value == null) {
                semanticAttributes?.remove("productListID")
            } else {
                if (semanticAttributes == null) {
                    semanticAttributes = mutableMapOf()
                }
                semanticAttributes?.put("productListID", value)
            }
        }

    // Products are stored as toMap output. Reading skips non-map entries and returns null when
    // none remain, so [ "a", 1 ] reads as null.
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
        this.listId = listId
        this.products = products
    }
}
