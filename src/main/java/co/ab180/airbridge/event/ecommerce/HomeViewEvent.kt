/*
 * Deprecated event carrying only the home view standard category, with no attributes of its own.
 */
package co.ab180.airbridge.event.ecommerce

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.StandardEventCategory

@Deprecated("Use 'Event' class directly instead", ReplaceWith("co.ab180.airbridge.event.Event"))
class HomeViewEvent : Event(StandardEventCategory.HOME_VIEW.category)
