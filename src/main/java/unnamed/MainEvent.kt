package unnamed

/**
 * An event for MainActivity on SettingsViewModel's chat event channel (handleEvent); MainActivity
 * collects it with MainEventCollector's kind 0.
 */
interface MainEvent

/** Asks for the AdPopcorn reward offer with its parameters and the product's price. */
class AdPopcornEvent(@JvmField val params: JsonParams?, @JvmField val productPrice: String?) : MainEvent

/** Asks for the store purchase of a boost product. */
class BoostPurchaseEvent(@JvmField val item: String) : MainEvent
