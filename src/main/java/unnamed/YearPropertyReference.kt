/*
 * Property reference to MonthState.year; every KMutableProperty1 member is delegated to it.
 */
package unnamed

import kotlin.reflect.KMutableProperty1

object YearPropertyReference : KMutableProperty1<MonthState, Int?> by MonthState::year
