/*
 * Builds a request body from participation data and emits the participation API result for one
 * offer as a single flow value.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.ParticipateData
import co.vellezo.offerwall.core.data.dto.request.ParticipateRequestData
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody

internal class ParticipateCollector(
    val requestData: ParticipateRequestData,
    val repository: ParticipateRepository,
    val offerId: Int,
) {
    /**
     * Declared as a FlowCollector extension so it can run inside a flow builder; the body is
     * awaited first, then one result is emitted.
     */
    suspend fun FlowCollector<ParticipateData>.collect() {
        val map = requestData.toMap()
        val requestBody: RequestBody = awaitResult { map.asRequestBody() }
        emit(repository.api.participate(offerId, requestBody))
    }
}
