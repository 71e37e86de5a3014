/*
 * Merges the definitions of registered modules and resolves them by class and name. Modules are
 * copied in list order, so a later module silently replaces an earlier one's definition for the
 * same key. get resolves immediately; inject defers lookup and construction to first read and then
 * caches that result, so even a factory definition gives one instance per injected Lazy.
 */
package co.vellezo.offerwall.common.di

import co.vellezo.offerwall.common.di.data.AOIdentifier
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

internal class AOServiceLocator {

    private val services: MutableMap<AOIdentifier, Lazy<*>> = ConcurrentHashMap()

    private fun registerModule(module: AOModule) {
        services.putAll(module.services)
    }

    /**
     * Drops every definition, including built singles; later lookups throw until modules are
     * registered again.
     */
    fun clear() {
        services.clear()
    }

    fun <T : Any> get(
        clazz: KClass<*>,
        named: String = ""
    ): T? {
        val identifier = AOIdentifier(clazz, named)
        return resolveDependency(identifier)
    }

    fun <T : Any> inject(
        clazz: KClass<*>,
        named: String = ""
    ): Lazy<T> {
        val identifier = AOIdentifier(clazz, named)
        return lazy { resolveDependency<T>(identifier) as T }
    }

    fun registerModules(modules: List<AOModule>) {
        modules.forEach { module ->
            registerModule(module)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal fun <T : Any> resolveDependency(identifier: AOIdentifier): T? {
        // An unregistered key throws IllegalStateException instead of returning null.
        val lazy = services[identifier]
            ?: error("No instance found based on the class ${identifier.instanceClass}${if (identifier.named.isNotEmpty()) "named ${identifier.named}" else ""}")
        return lazy.value as T?
    }
}
