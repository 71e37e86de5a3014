package unnamed

/**
 * Asks MainActivity to open the diamond offer for [itemId] (MainEventCollector's kind 0 shows it);
 * the explore fragment sends it when the first cards of a query are shown.
 */
class DiamondEvent(val itemId: String) : MainEvent
