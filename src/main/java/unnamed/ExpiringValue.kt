/*
 * Pairs a value of any type with its ExpirationTime.
 */
package unnamed

data class ExpiringValue(val value: Any?, val expiresAt: ExpirationTime)
