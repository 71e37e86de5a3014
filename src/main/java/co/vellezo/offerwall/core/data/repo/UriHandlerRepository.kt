/*
 * Builds URLs: the support URL, and any URL with the default query parameters appended.
 */
package co.vellezo.offerwall.core.data.repo

interface UriHandlerRepository {
    suspend fun getSupportUrl(): String

    suspend fun appendDefaultQueryParameter(url: String): String

    /** The placeholders of landing URLs, each with its value. */
    fun toHash(): HashMap<String, String>
}
