/*
 * Lookup key, equal only when class and name both match, so named variants coexist.
 */
package co.vellezo.offerwall.common.di.data

import kotlin.reflect.KClass

internal data class AOIdentifier(
    val instanceClass: KClass<*>,
    val named: String
)
