package unnamed

/**
 * An event for MainActivity on SettingsViewModel's chat event channel (handleEvent); MainActivity
 * collects it with MainEventCollector's kind 0.
 */
interface MainEvent

/**
 * Shows (visible) or hides the main screen's lottie animation; the explore tab sends it after a
 * new filter (visible for the Plus filter animation).
 */
class AnimationEvent(@JvmField val visible: Boolean) : MainEvent

/**
 * Asks for the boost purchase dialog (MainActivity.diamondDialog); the explore tab sends it when a
 * query found nobody.
 */
object DiamondEvent : MainEvent

/** Asks for the AdPopcorn reward offer with its parameters and the product's price. */
class AdPopcornEvent(@JvmField val params: JsonParams?, @JvmField val productPrice: String?) : MainEvent

/** Asks for the store purchase of a boost product. */
class BoostPurchaseEvent(@JvmField val item: String) : MainEvent

/**
 * Asks for the hour pass purchase dialog (MainActivity.showHourPassPurchaseDialog); My page's
 * pass entry sends it with the 1-hour product when the user holds that pass. [eventName] is the
 * event its buy button logs; null logs none.
 */
class OneHourPassEvent(@JvmField val isOneHour: Boolean, @JvmField val eventName: String?) : MainEvent

/**
 * Asks for the interstitial ad of one unit (MainActivity.showAdUnlessBlocked); the chat
 * dashboard's entries to the Find features send it as they open one.
 */
class InterstitialAdEvent(@JvmField val adUnitId: String) : MainEvent
