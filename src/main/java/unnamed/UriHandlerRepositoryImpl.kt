package unnamed

import android.net.Uri
import co.vellezo.offerwall.core.VellezoCore
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import java.security.MessageDigest

/**
 * The offerwall's own pages (help) and the parameters every page opened from it gets.
 */
internal class UriHandlerRepositoryImpl(
    private val parameterRepository: ParameterRepository,
    private val userRepository: UserRepository,
) : UriHandlerRepository {
    override suspend fun getSupportUrl(): String = appendDefaultQueryParameter(VellezoCore.aoServer.baseUrl + "support")

    override suspend fun appendDefaultQueryParameter(url: String): String =
        Uri.parse(url).buildUpon().apply {
            parameterRepository.appId?.let { appendQueryParameter("app_id", it) }
            userRepository.uid?.let { appendQueryParameter("uid", it) }
            appendQueryParameter("hash", toHash())
        }.build().toString()

    /**
     * The app and user the page is for, as a SHA-256 hex digest.
     */
    override fun toHash(): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("${parameterRepository.appId}:${userRepository.uid.orEmpty()}".toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
