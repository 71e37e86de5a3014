/*
 * Offers participation in an ad plus two device checks. requestParticipate returns a cold Flow.
 * Each collection posts the ad id, the origin and the session's request id, then either emits the
 * mapped entity once or throws the converted error, all on the injected dispatcher via flowOn. The
 * two checks query the PackageManager directly.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import co.vellezo.offerwall.core.data.dto.request.ParticipateRequestData
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.model.entity.AOParticipate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * Participation through the offerwall's server. A refusal comes back as the server's error
 * (VellezoException with its code and message).
 */
internal class ParticipateRepositoryImpl(
    private val context: Context,
    private val apiService: ApiService,
    private val sessionRepository: SessionRepository,
    private val dispatcher: CoroutineDispatcher,
) : ParticipateRepository {
    override fun requestParticipate(adId: Int, from: String?): Flow<AOParticipate> = flow {
        // A null from is sent as an empty string, and the request id is read anew on every
        // collection.
        val response = apiService.service.participate(
            adId,
            ParticipateRequestData(from = from.orEmpty(), requestId = sessionRepository.getRequestId()),
        )
        val body = response.body()
        // A successful status with an empty body also takes the error path.
        if (response.isSuccessful && body != null) {
            emit(body.toEntity())
        } else {
            throw HttpException(response).toVellezoError()
        }
    }.flowOn(dispatcher)

    /**
     * A null name returns false without any lookup, and an uninstalled package returns false
     * through NameNotFoundException.
     */
    override fun isInstalledPackage(packageName: String?): Boolean = packageName != null && try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    override fun isMarketEnabled(): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .resolveActivity(context.packageManager) != null
}
