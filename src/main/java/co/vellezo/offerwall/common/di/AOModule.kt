/*
 * Collects the definitions of one module until the locator copies them. factory stores a Factory,
 * so every resolution builds anew; single stores a standard lazy, so one instance is built on
 * first resolution and reused. A second definition for the same class and name in one module
 * throws IllegalStateException.
 */
package co.vellezo.offerwall.common.di

import co.vellezo.offerwall.common.di.data.AOIdentifier
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

internal class AOModule {

    internal val services: MutableMap<AOIdentifier, Lazy<*>> = ConcurrentHashMap()

    fun <T : Any> factory(
        clazz: KClass<T>,
        named: String = "",
        initializer: () -> T
    ) = updateDefinitions(
        identifier = AOIdentifier(clazz, named),
        instance = factoryOf(initializer)
    )

    /**
     * The argument comes first: a + b yields [b, a], and since registration lets later modules
     * overwrite earlier ones, a's definitions win where keys clash.
     */
    operator fun plus(module: AOModule): List<AOModule> = listOf(module, this)

    fun <T : Any> single(
        kClass: KClass<T>,
        named: String = "",
        initializer: () -> T
    ) = updateDefinitions(
        identifier = AOIdentifier(kClass, named),
        instance = lazy(initializer)
    )

    @PublishedApi
    internal fun <T : Any> updateDefinitions(
        identifier: AOIdentifier,
        instance: Lazy<T>
    ) {
        if (!services.containsKey(identifier)) {
            services[identifier] = instance
        } else {
            error("Cannot inject 2 instance with same definition")
        }
    }
}
