/*
 * Sends the agreement request for the android platform on the injected dispatcher, then marks
 * agreementDocumentation in the session, and reports the outcome as a Result instead of throwing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import co.vellezo.offerwall.core.data.repo.AgreementRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.withContext

internal class AgreementRepositoryImpl constructor(
    private val api: AgreementApi,
    private val sessionRepository: SessionRepository,
    private val dispatcher: CoroutineDispatcher,
) : AgreementRepository {

    override suspend fun requestAgreement(): Result<Unit> {
        return try {
            withContext(dispatcher) {
                api.requestAgreement("android")
                // Runs only after the API call returns normally, so a failed request leaves this
                // session flag unset.
                sessionRepository.agreementDocumentation = true
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            // wrapped failures are reported with their original cause
            Result.failure(if (e is DispatchException) e.cause else e)
        }
    }
}
