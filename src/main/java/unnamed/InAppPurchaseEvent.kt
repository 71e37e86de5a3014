/*
 * Holds one in-app purchase event: its name, amount and currency, with custom text.
 */
package unnamed

import java.util.Currency

data class InAppPurchaseEvent(
    val eventName: String,
    val amount: Double,
    val currency: Currency
) {
    override fun toString(): String =
        "InAppPurchase(eventName=$eventName, amount=$amount, currency=$currency)"
}
