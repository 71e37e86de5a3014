/*
 * Adapts an initializer into Factory so it fits the Lazy-valued definition maps.
 */
package co.vellezo.offerwall.common.di

internal inline fun <T> factoryOf(
    noinline initializer: () -> T
): Lazy<T> {
    return Factory(initializer)
}
