/*
 * Looks up the Play services advertising id class by reflection, so the app has no compile-time
 * dependency on it.
 */
package unnamed

import android.content.Context
import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The advertising id from Google Play services when the app carries them and the device has
 * them; otherwise no id, and ad tracking counts as limited.
 */
internal class GoogleAdIdRepositoryImpl(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) : GoogleAdIdRepository {
    /**
     * A null id from getId becomes an empty string.
     */
    override suspend fun getGoogleAdId(): String = adIdInfo()?.let { info ->
        info.javaClass.getMethod("getId").invoke(info) as String?
    } ?: ""

    override suspend fun isLimitAdTrackingEnabled(): Boolean = adIdInfo()?.let { info ->
        info.javaClass.getMethod("isLimitAdTrackingEnabled").invoke(info) as Boolean
    } ?: true

    /**
     * Runs on the given dispatcher because getAdvertisingIdInfo blocks. Any failure, including a
     * missing class, yields null.
     */
    private suspend fun adIdInfo(): Any? = withContext(dispatcher) {
        runCatching {
            Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                .getMethod("getAdvertisingIdInfo", Context::class.java)
                .invoke(null, context)
        }.getOrNull()
    }
}
