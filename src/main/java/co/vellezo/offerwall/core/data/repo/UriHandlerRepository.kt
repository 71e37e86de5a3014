package co.vellezo.offerwall.core.data.repo

interface UriHandlerRepository {
    suspend fun getSupportUrl(): String

    suspend fun appendDefaultQueryParameter(url: String): String

    fun toHash(): String
}
