package unnamed

import co.vellezo.offerwall.lumberjack.AOLumberjack

/**
 * The event log the tracking repository writes to.
 */
class EventTrackingDataSource(@JvmField val tracker: AOLumberjack)
