/*
 * Top-level shortcuts into the shared locator, keyed by reified class and name: aoGet resolves at
 * once, aoInject on first read, and aoAndroidContext throws when no context is held.
 */
package co.vellezo.offerwall.common.di

import android.content.Context

internal fun aoAndroidContext(): Context? = AOServiceLocatorContext.context
    ?: null.apply { error("Application context is not set") }

internal inline fun <reified T : Any> aoGet(
    named: String = ""
): T? {
    return AOServiceLocatorContext.serviceLocator.get(T::class, named)
}

internal inline fun <reified T : Any> aoInject(
    named: String = ""
): Lazy<T?> {
    return AOServiceLocatorContext.serviceLocator.inject(T::class, named)
}
