/*
 * Holds Int max as a function value; for example, MAX_FUNCTION(3, 7) returns 7.
 */
package unnamed

import kotlin.math.max

internal val MAX_FUNCTION: (Int, Int) -> Int = ::max
