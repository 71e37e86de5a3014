/*
 * An OkHttp interceptor that rewrites each request's URL before passing the request on down the
 * chain.
 */
package unnamed

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds to every request of the offerwall the app id, the user, the inventory and the shared query
 * parameters, as query parameters.
 */
internal class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The repositories are fetched on every request, so a new app id, user or inventory
        // applies from the next call.
        val locator = AOServiceLocatorContext.serviceLocator
        val parameters: ParameterRepository? = locator.get(ParameterRepository::class)
        val user: UserRepository? = locator.get(UserRepository::class)
        val url = chain.request().url.newBuilder().apply {
            // Each value is added only when both its repository and the value are non-null;
            // otherwise the key is left out.
            parameters?.appId?.let { addQueryParameter("app_id", it) }
            user?.uid?.let { addQueryParameter("uid", it) }
            parameters?.inventory?.let { addQueryParameter("inventory", it) }
            // addQueryParameter appends, so a key already in the URL, or repeated here, appears
            // twice.
            AOCoreQueryParams.params.forEach { (key, value) -> addQueryParameter(key, value) }
        }.build()
        // Only the URL changes; newBuilder carries over the method, headers and body.
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
