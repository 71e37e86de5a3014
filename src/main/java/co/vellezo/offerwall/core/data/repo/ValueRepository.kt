/*
 * getString accepts a null key and may return null; every call suspends.
 */
package co.vellezo.offerwall.core.data.repo

/**
 * Values the offerwall's web pages keep on the device between visits.
 */
interface ValueRepository {
    suspend fun getString(key: String?): String?

    suspend fun setString(key: String, value: String)

    suspend fun clear()
}
