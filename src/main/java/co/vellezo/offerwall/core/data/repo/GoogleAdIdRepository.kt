/*
 * Both lookups suspend, so callers must call them from a coroutine.
 */
package co.vellezo.offerwall.core.data.repo

/**
 * The device's advertising id and whether the user limited ad tracking.
 */
interface GoogleAdIdRepository {
    suspend fun getGoogleAdId(): String

    suspend fun isLimitAdTrackingEnabled(): Boolean
}
