package unnamed

/**
 * Sent by the explore fragment when six or fewer explored users are left, so MainActivity can get
 * more before the cards run out (MainEventCollector's kind 0 has no branch for it yet).
 */
class ExploreMoreEvent : MainEvent
