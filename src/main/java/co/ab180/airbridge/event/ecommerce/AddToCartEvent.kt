/*
 * Deprecated add-to-cart event that keeps its cart id, products, currency, total value and total
 * quantity as entries in the inherited semanticAttributes map rather than in fields. Each property
 * reads its entry with a safe cast. Assigning null removes the entry, and assigning a value
 * creates the map if it is still null. The constructor arguments go through these same setters in
 * init, so arguments left null never add a key.
 */
package co.ab180.airbridge.event.ecommerce

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.StandardEventCategory
import co.ab180.airbridge.event.model.Product

@Deprecated("Use 'Event' class directly instead", ReplaceWith("co.ab180.airbridge.event.Event"))
class AddToCartEvent
@JvmOverloads
constructor(
        cartId: String? = null,
        products: List<Product>? = null,
        currency: String? = null,
        totalValue: Float? = null,
        totalQuantity: Int? = null
) : Event(StandardEventCategory.ADD_TO_CART.category) {

    // Stored under the key "cartID". A value of another type under that key reads as null.
    var cartId: String?
        get() = semanticAttributes?.get("cartID") as? String

        set(value) {
            if (value == null) {
                semanticAttributes?.remove("cartID")
            } else {
                if (semanticAttributes == null) {
                    semanticAttributes = mutableMapOf()
                }
                semanticAttributes?.put("cartID", value)
            }
        }

    // Products are stored as a list of maps produced by toMap. Each read builds new Product
    // objects, skips non-map entries and turns an empty result into null. For example, setting
    // emptyList() stores an empty list, but the property then reads null.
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

    var currency: String?
        get() = semanticAttributes?.get("currency") as? String

        set(value) {
            if (value == null) {
                semanticAttributes?.remove("currency")
            } else {
                if (semanticAttributes == null) {
                    semanticAttributes = mutableMapOf()
                }
                semanticAttributes?.put("currency", value)
            }
        }

    // Any stored Number is accepted, so a Double 2.5 under "totalValue" reads as 2.5f.
    var totalValue: Float?
        get() = (semanticAttributes?.get("totalValue") as? Number)?.toFloat()

        set(value) {
            if (value == null) {
                semanticAttributes?.remove("totalValue")
            } else {
                if (semanticAttributes == null) {
                    semanticAttributes = mutableMapOf()
                }
                semanticAttributes?.put("totalValue", value)
            }
        }

    // toInt truncates, so a stored 3.9 reads as 3.
    var totalQuantity: Int?
        get() = (semanticAttributes?.get("totalQuantity") as? Number)?.toInt()

        set(value) {
            if (value == null) {
                semanticAttributes?.remove("totalQuantity")
            } else {
                if (semanticAttributes == null) {
                    semanticAttributes = mutableMapOf()
                }
                semanticAttributes?.put("totalQuantity", value)
            }
        }

    init {
        this.cartId = cartId
        this.products = products
        this.currency = currency
        this.totalValue = totalValue
        this.totalQuantity = totalQuantity
    }
}
