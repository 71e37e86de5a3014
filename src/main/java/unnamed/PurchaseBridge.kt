/*
 * Drives a billing client entirely through reflection, using the classes and methods it is built
 * with. Work goes through runOrQueue: it runs at once when the shared connected flag is set;
 * otherwise connectClient starts a connection whose listener proxy carries the work, and
 * onBillingSetupFinished runs it after a zero response code. queryPurchasesNow asks for purchases
 * of one product type. onInAppPurchases and onSubsPurchases file each purchase's JSON by product
 * id, then ask for details of the ids not in acknowledgedIds, which onPurchaseHistory fills. The
 * flag and the maps live in the companion, so all instances share them.
 */
package unnamed

import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

// Every entry point does nothing once ErrorReporter4 has flagged this object, and reports its own failures to it.
class PurchaseBridge(
    @JvmField val billingClient: Any?,
    @JvmField val billingClientClass: Class<*>,
    @JvmField val purchaseClass: Class<*>,
    @JvmField val listenerClass: Class<*>,
    @JvmField val productClass: Class<*>,
    @JvmField val skuDetailsBuilderClass: Class<*>,
    @JvmField val responseCodeClass: Class<*>,
    @JvmField val resultBuilderClass: Class<*>,
    @JvmField val purchasesBuilderClass: Class<*>,
    @JvmField val skuDetailsParamsClass: Class<*>,
    @JvmField val purchaseParamsClass: Class<*>,
    @JvmField val skuDetailsParamsBuilderClass: Class<*>,
    @JvmField val listenerInterfaceClass: Class<*>,
    @JvmField val purchaseHistoryClass: Class<*>,
    @JvmField val purchaseResultClass: Class<*>,
    // Cached methods
    @JvmField val queryMethod: java.lang.reflect.Method,
    @JvmField val connectMethod: java.lang.reflect.Method,
    @JvmField val getInstanceMethod: java.lang.reflect.Method,
    @JvmField val getResultMethod: java.lang.reflect.Method,
    @JvmField val queryPurchasesMethod: java.lang.reflect.Method,
    @JvmField val getPurchaseJsonMethod: java.lang.reflect.Method,
    @JvmField val getSignatureMethod: java.lang.reflect.Method,
    @JvmField val newResultBuilderMethod: java.lang.reflect.Method,
    @JvmField val buildMethod: java.lang.reflect.Method,
    @JvmField val setSkuListMethod: java.lang.reflect.Method,
    @JvmField val newSkuBuilderMethod: java.lang.reflect.Method,
    @JvmField val buildDetailsMethod: java.lang.reflect.Method,
    @JvmField val setSkuMethod: java.lang.reflect.Method,
    @JvmField val setTypeMethod: java.lang.reflect.Method,
    @JvmField val getOriginalJsonMethod: java.lang.reflect.Method,
    @JvmField val startConnectionMethod: java.lang.reflect.Method,
    @JvmField val responseCodeMethod: java.lang.reflect.Method,
) : BillingListener {

    // Wraps the work so it first runs or waits for a billing connection (SwitchRunnable's kind 21:
    // queryPurchasesNow).
    override fun execute(pe: ProductType, runnable: Runnable) {
        if (ErrorReporter4.reportedObjects.contains(this)) return
        try {
            runOrQueue(Runnable { queryPurchasesNow(pe, runnable) })
        } catch (e: Throwable) {
            ErrorReporter4.reportError(this, e)
        }
    }

    // Example: before the first successful setup, connected is false, so the work rides in
    // connectClient's proxy args and can only run from onBillingSetupFinished. After that, later
    // work runs synchronously on the calling thread.
    @Suppress("unchecked_cast")
    fun runOrQueue(runnable: Runnable) {
        if (ErrorReporter4.reportedObjects.contains(this)) return
        try {
            if (connected.get()) {
                runnable.run()
            } else {
                connectClient(runnable)
            }
        } catch (e: Throwable) {
            ErrorReporter4.reportError(this, e)
        }
    }

    fun getBillingClient(): Any? {
        if (ErrorReporter4.reportedObjects.contains(this)) return null
        try {
            return billingClient
        } catch (e: Throwable) {
            ErrorReporter4.reportError(this, e)
            return null
        }
    }

    // Takes the shortest text between jsonString=' and the next quote. For example, "Purchase.
    // jsonString='{"productId":"p"}'" gives {"productId":"p"}, and text without that marker gives
    // null.
    fun extractJson(s: String): String? {
        if (ErrorReporter4.reportedObjects.contains(this)) return null
        return try {
            val r = """jsonString='(.*?)'""".toRegex()
            r.find(s)?.groups?.get(1)?.value
        } catch (e: Throwable) {
            ErrorReporter4.reportError(this, e)
            null
        }
    }

    // Returns null for an empty list without touching reflection. Each entry must be a String, or
    // the cast throws and the whole call reports to ErrorReporter4 and returns null.
    fun querySkuDetails(pe: ProductType, list: ArrayList<Any?>): Any? {
        val paramsClass = skuDetailsParamsClass
        val builderClass = skuDetailsParamsBuilderClass
        val crashing = ErrorReporter4.reportedObjects.contains(this)
        try {
            if (crashing || list.isEmpty()) return null
            val detailsList = ArrayList<Any?>()
            for (item in list) {
                // Each id gets its own builder from a static factory (null receiver), then its
                // product id and type are set and it is built. A null build result is skipped, so
                // ids [a, b] give at most two entries.
                val builder = ReflectionHelper.invokeMethod(skuDetailsBuilderClass, null, newSkuBuilderMethod)
                val withSku = ReflectionHelper.invokeMethod(builderClass, builder, setSkuMethod, *arrayOf<Any?>(item as String))
                val prod = ReflectionHelper.invokeMethod(builderClass, withSku, setTypeMethod, pe.type)
                val detailsObj = ReflectionHelper.invokeMethod(builderClass, prod, buildDetailsMethod)
                if (null != detailsObj) detailsList += detailsObj
            }
            // The collected entries are wrapped into one params object, the object
            // querySkuDetailsNow passes to the client.
            val resultBuilder = ReflectionHelper.invokeMethod(resultBuilderClass, null, newResultBuilderMethod)
            val builderWithList = ReflectionHelper.invokeMethod(paramsClass, resultBuilder, setSkuListMethod, detailsList)
            return ReflectionHelper.invokeMethod(paramsClass, builderWithList, buildMethod)
        } catch (e: Throwable) {
            ErrorReporter4.reportError(this, e)
            return null
        }
    }

    // Builds the purchase-query params for pe.type through a static factory, then the type setter,
    // then the result getter. These params are the first argument queryPurchasesNow hands to the
    // client; the method returns null on failure.
    fun queryPurchases(pe: ProductType): Any? {
        val paramsClass = purchaseParamsClass
        if (ErrorReporter4.reportedObjects.contains(this)) return null
        try {
            val purchasesBuilder = ReflectionHelper.invokeMethod(purchasesBuilderClass, null, getInstanceMethod)
            val resultBuilder = ReflectionHelper.invokeMethod(paramsClass, purchasesBuilder, queryPurchasesMethod, pe.type)
            return ReflectionHelper.invokeMethod(paramsClass, resultBuilder, getResultMethod)
        } catch (e: Throwable) {
            ErrorReporter4.reportError(this, e)
            return null
        }
    }

    // os[0] is the work that connectClient packed into its proxy. Only response code 0 sets the
    // shared connected flag and runs that work, and only if it is a Runnable. Any other code, or a
    // null or empty args array, leaves connected as it was and the work unrun.
    fun onBillingSetupFinished(os: Array<*>, callbackArgs: Array<*>?) {
        if (ErrorReporter4.reportedObjects.contains(this) || callbackArgs == null) return
        try {
            if (callbackArgs.isNotEmpty()) {
                val billingResult = callbackArgs[0]
                val responseCode = ReflectionHelper.invokeMethod(responseCodeClass, billingResult, responseCodeMethod)
                if (responseCode == 0) {
                    connected.set(true)
                    val callback = os.getOrNull(0)
                    if (callback is Runnable) callback.run()
                }
            }
        } catch (e: Throwable) {
            ErrorReporter4.reportError(this, e)
        }
    }

    // Reads the record list from callbackArgs[1] and passes each record's JSON getter result
    // through extractJson. Records with a productId are stored in the shared acknowledgedIds,
    // replacing any earlier entry for that id.
    @Suppress("unused", "unchecked_cast")
    fun onPurchaseHistory(os: Array<out Any>, callbackArgs: Array<out Any>?) {
        if (ErrorReporter4.reportedObjects.contains(this)) return
        try {
            val callback = os.getOrNull(0)
            val records = callbackArgs?.getOrNull(1) as? List<*>
            records?.let { recordList ->
                for (item in recordList) {
                    // A failing record is skipped, so the remaining records are still stored.
                    try {
                        val raw = ReflectionHelper.invokeMethod(listenerClass, item, getOriginalJsonMethod) as? String
                        raw?.let {
                            val json = extractJson(it)
                            json?.let { s ->
                                val productJson = JSONObject(s)
                                if (productJson.has("productId")) {
                                    val productId = productJson.getString("productId")
                                    acknowledgedIds[productId] = productJson
                                }
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
                // The callback in os[0] runs only when a record list was found. A null args array
                // or a non-list second entry skips it.
                if (callback is Runnable) callback.run()
            }
        } catch (e: Throwable) {
            ErrorReporter4.reportError(this, e)
        }
    }

    // Expects os as [ProductType, Runnable], the order queryPurchasesNow packs into its proxy, and
    // expects the purchase list at callbackArgs[1]. If any of these is missing, it returns without
    // running the callback.
    fun onInAppPurchases(os: Array<Any?>, callbackArgs: Array<Any?>?) {
        if (ErrorReporter4.reportedObjects.contains(this)) return
        try {
            val productType = os.getOrNull(0) as? ProductType ?: return
            val runnable = os.getOrNull(1) as? Runnable ?: return
            val purchases = if (callbackArgs != null) {@Suppress("unchecked_cast")
                (callbackArgs.getOrNull(1) as? List<Any?>)
            } else {
                null
            } ?: return
            val skuList = ArrayList<String>()
            for (item in purchases) {
                try {
                    val rawOrig = ReflectionHelper.invokeMethod(productClass, item, getPurchaseJsonMethod) as? String
                    // Every purchase with a productId is stored in inAppDetails or subsDetails,
                    // chosen by the product type in os, even when it is acknowledged; only ids
                    // absent from acknowledgedIds go into skuList. Example: ids p1 and p2 with p1
                    // acknowledged store both, but only p2 is queried.
                    val json = rawOrig?.let { JSONObject(it) }?.also { it ->
                        it.takeIf { obj -> obj.has("productId") }?.getString("productId")?.let { id ->
                            if (!acknowledgedIds.containsKey(id)) skuList.add(id)
                            @Suppress("unchecked_cast")
                            when (productType) {
                                ProductType.INAPP -> inAppDetails[id] = it
                                else -> subsDetails[id] = it
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }
            // With no new ids the callback runs now. Otherwise it is handed to
            // querySkuDetailsNow's proxy instead of running here.
            if (skuList.isEmpty()) {
                runnable.run()
            } else {
                if (ErrorReporter4.reportedObjects.contains(this)) return
                try {
                    runOrQueue(Runnable { querySkuDetailsNow(runnable, productType, skuList) })
                } catch (e: Throwable) {
                    ErrorReporter4.reportError(this, e)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter4.reportError(this, e)
        }
    }

    // Same flow as onInAppPurchases, but it reads each purchase's JSON through queryMethod on
    // purchaseClass. It has no per-item catch, so one failing purchase ends the loop, is reported,
    // and leaves the callback unrun.
    fun onSubsPurchases(os: Array<Any?>, callbackArgs: Array<Any?>?) {
        if (ErrorReporter4.reportedObjects.contains(this)) return
        try {
            val productType = os.getOrNull(0) as? ProductType ?: return
            val runnable = os.getOrNull(1) as? Runnable ?: return
            val purchases = if (callbackArgs != null) {@Suppress("unchecked_cast")
                (callbackArgs.getOrNull(1) as? List<Any?>)
            } else {
                null
            } ?: return
            val skuList = ArrayList<String>()
            for (item in purchases) {
                val productJson = (ReflectionHelper.invokeMethod(purchaseClass, item, queryMethod) as? String)
                    ?.let { JSONObject(it) }?.also { it ->
                        it.takeIf { obj -> obj.has("productId") }?.getString("productId")?.let { id ->
                            if (!acknowledgedIds.containsKey(id)) skuList.add(id)
                            @Suppress("unchecked_cast")
                            when (productType) {
                                ProductType.INAPP -> inAppDetails[id] = it
                                else -> subsDetails[id] = it
                            }
                        }
                    }
            }
            if (skuList.isEmpty()) {
                runnable.run()
            } else {
                if (ErrorReporter4.reportedObjects.contains(this)) return
                try {
                    runOrQueue(Runnable { querySkuDetailsNow(runnable, productType, skuList) })
                } catch (e: Throwable) {
                    ErrorReporter4.reportError(this, e)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter4.reportError(this, e)
        }
    }

    // Asks the client for the purchases of the product type; the proxy carries the product type
    // and the callback so the handler, in mode 2, can use them when invoked (SwitchRunnable's
    // kind 21).
    fun queryPurchasesNow(type: ProductType, callback: Runnable?) {
        // This check and the reporting below use the class object as the key, not this instance.
        if (!ErrorReporter4.reportedObjects.contains(PurchaseBridge::class.java)) {
            try {
                val listenerInterface: Class<*> = listenerClass
                val proxy: Any = Proxy.newProxyInstance(
                    listenerInterface.classLoader,
                    arrayOf(listenerInterface),
                    ProxyHandler(this, arrayOf<Any?>(type, callback), 2.toByte())
                )
                // Passes the params built by queryPurchases and the proxy. The proxy's handler
                // holds [type, callback], the layout onInAppPurchases and onSubsPurchases expect
                // in os.
                ReflectionHelper.invokeMethod(
                    billingClientClass, getBillingClient(), queryMethod,
                    *arrayOf<Any?>(queryPurchases(type), proxy)
                )
            } catch (t: Throwable) {
                ErrorReporter4.reportError(PurchaseBridge::class.java, t)
            }
        }
    }

    // Asks the client for the details of the products not seen before (DispatchTask's kind 8).
    fun querySkuDetailsNow(listener: Runnable, response: ProductType, listOfSkuDetails: ArrayList<*>) {
        if (!ErrorReporter4.reportedObjects.contains(PurchaseBridge::class.java)) {
            try {
                val interfaces = arrayOf<Class<*>>(listenerClass)
                val loader = listenerClass.classLoader
                val proxy = Proxy.newProxyInstance(
                    loader, interfaces, ProxyHandler(this, arrayOf<Any>(listener), 2.toByte())
                )
                @Suppress("UNCHECKED_CAST")
                val skuDetailsList = querySkuDetails(response, listOfSkuDetails as ArrayList<Any?>)
                // When querySkuDetails returns null, for an empty list or a failure, the client is
                // never called, so the listener never runs from here.
                if (skuDetailsList != null) {
                    ReflectionHelper.invokeMethod(
                        billingClientClass, getBillingClient(), queryMethod,
                        skuDetailsList, proxy
                    )
                }
            } catch (t: Throwable) {
                ErrorReporter4.reportError(PurchaseBridge::class.java, t)
            }
        }
    }

    // Starts a connection with a listener proxy whose args hold only the queued work, which
    // onBillingSetupFinished reads as os[0]. runOrQueue calls this every time it finds connected
    // unset, so each piece of work queued before setup finishes starts its own connection attempt.
    fun connectClient(runnable: Runnable) {
        val listenerInterface = listenerInterfaceClass
        if (ErrorReporter4.reportedObjects.contains(this)) return
        try {
            ReflectionHelper.invokeMethod(
                billingClientClass,
                getBillingClient(),
                startConnectionMethod,
                *arrayOf<Any?>(
                    Proxy.newProxyInstance(
                        listenerInterface.classLoader,
                        arrayOf(listenerInterface),
                        ProxyHandler(this, arrayOf<Any?>(runnable), 2.toByte())
                    )
                )
            )
        } catch (e: Throwable) {
            ErrorReporter4.reportError(this, e)
        }
    }

    companion object {
        @JvmField
        var instance: PurchaseBridge? = null

        /**
         * Shared by all instances; this class only ever sets it to true, in
         * onBillingSetupFinished.
         */
        @JvmField
        val connected = AtomicBoolean(false)

        /**
         * inAppDetails and subsDetails hold the latest purchase JSON per product id, filled by
         * onInAppPurchases and onSubsPurchases according to the product type in os. A later
         * purchase with the same id replaces the earlier one.
         */
        @JvmField
        val inAppDetails = ConcurrentHashMap<String, JSONObject>()

        @JvmField
        val subsDetails = ConcurrentHashMap<String, JSONObject>()

        /**
         * Product ids from purchase history, filled by onPurchaseHistory; ids found here are left
         * out of detail queries.
         */
        @JvmField
        val acknowledgedIds = ConcurrentHashMap<String, JSONObject>()

        /**
         * Returns a fixed tag, or null once the class object has been flagged.
         */
        @JvmStatic
        fun tagName(): String? {
            if (ErrorReporter4.reportedObjects.contains(PurchaseBridge::class.java)) return null
            return "he5"
        }
    }
}
