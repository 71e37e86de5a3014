/*
 * Routes each call on a billing listener proxy to PurchaseBridge by method name, passing the
 * captured values and the call's arguments. A query purchases response picks the in-app or the
 * subscription handler from the first captured value. A details response runs the first captured
 * value when it is a Runnable. Any other method name does nothing, and every call returns null.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * The billing listeners the purchase bridge hands the billing client as dynamic proxies: each
 * callback goes to the bridge with the values captured for it (the product type and the work to
 * run afterwards).
 */
class ProxyHandler(val bridge: PurchaseBridge, val captured: Array<*>, val mode: Byte) : InvocationHandler {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        val os = captured as Array<Any?>
        val callArgs = args as Array<Any?>?
        when (method.name) {
            "onBillingSetupFinished" -> bridge.onBillingSetupFinished(os, callArgs)
            "onPurchaseHistoryResponse" -> bridge.onPurchaseHistory(os as Array<out Any>, callArgs as Array<out Any>?)
            "onQueryPurchasesResponse" ->
                if (os.getOrNull(0) == ProductType.INAPP) bridge.onInAppPurchases(os, callArgs) else bridge.onSubsPurchases(os, callArgs)
            "onSkuDetailsResponse" -> (os.getOrNull(0) as? Runnable)?.run()
        }
        return null
    }
}
