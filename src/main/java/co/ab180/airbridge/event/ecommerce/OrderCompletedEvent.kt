/*
 * Deprecated order-completed event whose transaction id, products, currency, total value, in-app
 * flag and total quantity live only in the inherited semanticAttributes map. Each getter
 * safe-casts its entry and returns null when the entry is absent or has another type. Each setter
 * removes the key on null and otherwise creates the map if needed before putting the value. init
 * routes the constructor arguments through these setters.
 */
package co.ab180.airbridge.event.ecommerce

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.StandardEventCategory
import co.ab180.airbridge.event.model.Product

@Deprecated("Use 'Event' class directly instead", ReplaceWith("co.ab180.airbridge.event.Event"))
class OrderCompletedEvent
@JvmOverloads
constructor(
        transactionId: String? = null,
        products: List<Product>? = null,
        currency: String? = null,
        totalValue: Float? = null,
        inAppPurchased: Boolean? = null,
        totalQuantity: Int? = null
) : Event(StandardEventCategory.ORDER_COMPLETED.category) {

    // The key is "transactionID"; reading and writing must use the same spelling.
    var transactionId: String?
        get() = semanticAttributes?.get("transactionID") as? String
        set(value) {
            if (value == null) {
                semanticAttributes?.remove("transactionID")
            } else {
                if (semanticAttributes == null) {
                    semanticAttributes = mutableMapOf()
                }
                semanticAttributes?.put("transactionID", value)
            }
        }

    // Rebuilds Product objects from the stored maps on every read and ignores entries that are not
    // maps. For example, [map, "x"] yields one Product, and a list with nothing usable reads as
    // null.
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

    // Only a stored Boolean is returned. A string "true" under this key reads as null.
    var inAppPurchased: Boolean?
        get() = semanticAttributes?.get("inAppPurchased") as? Boolean
        set(value) {
            if (value == null) {
                semanticAttributes?.remove("inAppPurchased")
            } else {
                if (semanticAttributes == null) {
                    semanticAttributes = mutableMapOf()
                }
                semanticAttributes?.put("inAppPurchased", value)
            }
        }

    // Any Number is accepted and truncated by toInt, so 2.0 reads as 2 and 2.7 also reads as 2.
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

    // The setters run after the Event constructor has finished, so semanticAttributes is created
    // here only if some argument is non-null.
    init {
        this.transactionId = transactionId
        this.products = products
        this.currency = currency
        this.totalValue = totalValue
        this.inAppPurchased = inAppPurchased
        this.totalQuantity = totalQuantity
    }
}
