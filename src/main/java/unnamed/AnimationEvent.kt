package unnamed

/**
 * Asks MainActivity to play (or hide) its full-screen animation (MainEventCollector's kind 0); the
 * explore fragment sends it when a new filter was applied, visible for the Plus filter animation.
 */
class AnimationEvent(val visible: Boolean) : MainEvent
