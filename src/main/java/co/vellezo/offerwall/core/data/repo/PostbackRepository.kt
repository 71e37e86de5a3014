/*
 * postback accepts a null click key and reports the outcome as a Result.
 */
package co.vellezo.offerwall.core.data.repo

import kotlinx.coroutines.flow.Flow

interface PostbackRepository {
    /** Emits each time a postback has reached the server. */
    fun getPostbackCompleted(): Flow<Unit>

    suspend fun postback(clickKey: String?): Result<Unit>
}
