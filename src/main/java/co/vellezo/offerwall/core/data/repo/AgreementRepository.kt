/*
 * Requests the agreement, reporting success or failure as a Result.
 */
package co.vellezo.offerwall.core.data.repo

interface AgreementRepository {
    suspend fun requestAgreement(): Result<Unit>
}
