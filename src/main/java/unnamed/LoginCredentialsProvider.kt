/*
 * Supplies login credentials by building a fresh active provider on each resolve call, sharing one
 * token provider that is created at construction and released by close.
 */
package unnamed

import java.io.Closeable

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.runBlocking

public class LoginCredentialsProvider(
    private val sessionName: String,
    private val loginProfileName: String?,
) : CredentialsProvider, Closeable {
    private val environment: Environment = Environment.System
    private val platform = platformFilesystem
    /**
     * The cache directory comes from an environment variable when set, otherwise from a path under
     * the home directory.
     */
    private val loginCache =
        environment.fromEnvironment("AWS_LOGIN_IN_CACHE_DIRECTORY")
            ?: environment.resolvePath("~", ".aws", "login", "cache")

    /**
     * Built synchronously with runBlocking, so constructing this class blocks the calling thread.
     */
    private val tokenProvider =
        runBlocking(EmptyCoroutineContext, CoroutineTask(this, null, 14)) as TokenProvider

    override suspend fun resolve(attributes: RequestAttributes): Credentials {
        val logger = coroutineContext.logger<LoginCredentialsProvider>()
        val provider = ActiveLoginCredentialsProvider(
            sessionName,
            environment,
            platform,
            loginCache,
            tokenProvider,
        )
        logger.debug(null, LogMessageSupplier(this, 3))
        val credentials = provider.resolve(attributes)
        // Tags the credentials with the login provider name for metrics.
        return credentials.map(CredentialMetrics.ProviderNames.CREDENTIALS_LOGIN)
    }

    public override fun close() {
        tokenProvider.close()
    }
}
