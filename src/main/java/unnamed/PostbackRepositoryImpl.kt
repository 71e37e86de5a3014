/*
 * Sends a postback for a click key on the given dispatcher. When the call returns normally, it
 * signals completion through the shared flow that getPostbackCompleted exposes. Any exception from
 * the send or the emit is captured in the returned Result instead of thrown.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.request.PostbackRequestData
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/**
 * Tells the offerwall's server that a participation is complete (a delayed CPC, or an app that
 * was installed), so the user gets the reward.
 */
internal class PostbackRepositoryImpl(
    private val apiService: ApiService,
    private val dispatcher: CoroutineDispatcher,
) : PostbackRepository {
    /**
     * Replay is zero, so only collectors subscribed at emit time see a completion. The one-slot
     * buffer lets emit return once without waiting on a slow collector.
     */
    private val completions = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun getPostbackCompleted(): Flow<Unit> = completions

    override suspend fun postback(clickKey: String?): Result<Unit> = runCatching {
        withContext(dispatcher) {
            // A null click key is sent as an empty string.
            apiService.service.sendPostback(PostbackRequestData(clickKey.orEmpty()))
        }
        // Emitted only after the server took the postback.
        completions.emit(Unit)
    }
}
