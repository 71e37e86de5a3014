/*
 * Turns two offerwall server calls into cold flows that each emit one value and run on the given
 * dispatcher: the child ad's id for an ad, and an ad's detail converted to an entity.
 */
package unnamed

import co.vellezo.offerwall.core.data.repo.AdDetailRepository
import co.vellezo.offerwall.model.entity.AOAdDetail
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * An ad's detail from the offerwall's server.
 */
internal class AdDetailRepositoryImpl(
    private val apiService: ApiService,
    private val dispatcher: CoroutineDispatcher,
) : AdDetailRepository {
    override fun getChildAdId(adId: Int): Flow<Int> =
        flow { emit(apiService.service.findChildAd(adId).adId) }.flowOn(dispatcher)

    /**
     * Only this flow maps failures, converting each caught error before rethrowing it; failures of
     * the child id call pass through as they are.
     */
    override fun getAdDetail(adId: Int, from: String): Flow<AOAdDetail> =
        flow { emit(apiService.service.fetchAdDetail(adId, from).toEntity()) }
            .catch { throw it.toVellezoError() }
            .flowOn(dispatcher)
}
