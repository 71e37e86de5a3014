/*
 * Builds locator modules from declaration blocks and starts the locator with the core modules plus
 * the app's module.
 */
package co.vellezo.offerwall.common.di

import android.content.Context
import co.vellezo.offerwall.core.VellezoCore

/**
 * The definitions of one module, written as single<Type> { ... }.
 */
internal class AOModuleDeclaration(val module: AOModule) {
    /**
     * The reified T lets a call name only the type, as in single<Context> { ctx }, and passes
     * Context::class on.
     */
    inline fun <reified T : Any> single(
        named: String = "",
        noinline initializer: () -> T
    ) = module.single(T::class, named, initializer)

    inline fun <reified T : Any> factory(
        named: String = "",
        noinline initializer: () -> T
    ) = module.factory(T::class, named, initializer)
}

internal fun aoModule(declaration: AOModuleDeclaration.() -> Unit): AOModule =
    AOModule().also { AOModuleDeclaration(it).declaration() }

/**
 * Registers the SDK's core modules and the app's own declarations (its Context), then keeps the
 * application context of that Context.
 */
internal fun startAOServiceLocator(declaration: AOModuleDeclaration.() -> Unit) {
    AOServiceLocatorContext.modules(VellezoCore.coreModules + aoModule(declaration))
    // Runs after the modules are registered, since the Context comes from the declaration block; a
    // null lookup keeps nothing.
    aoGet<Context>()?.let { AOServiceLocatorContext.applicationContext(it) }
}
