package co.ab180.dependencies.org.koin.core

import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.qualifier.Qualifier

/**
 * Retrieve instance from Koin
 * @param qualifier - bean qualifier
 * @param parameters - injection parameters
 */
inline fun <reified T : Any> KoinComponent.get(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
): T {
    return getKoin().get(qualifier, parameters)
}

/**
 * Inject lazily instance from Koin
 * Equivalent of by inject()
 * @param qualifier - bean qualifier
 * @param parameters - injection parameters
 */
inline fun <reified T : Any> KoinComponent.inject(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
) = lazy(LazyThreadSafetyMode.NONE) { getKoin().get<T>(qualifier, parameters) }

/**
 * Retrieve instance from Koin
 * @param parameters - injection parameters
 */
inline fun <reified S : Any, reified P : Any> KoinComponent.bind(
    noinline parameters: (() -> DefinitionParameters)? = null
): S {
    // Resolves the definition of type P and returns it typed as S.
    return getKoin().bind<S, P>(parameters)
}
