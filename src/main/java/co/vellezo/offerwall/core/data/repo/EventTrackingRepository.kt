/*
 * Tracking through Flows: track emits a Long per event and flush emits a Unit; setters change the
 * endpoint and ids.
 */
package co.vellezo.offerwall.core.data.repo

import kotlinx.coroutines.flow.Flow

interface EventTrackingRepository {
    val trackingId: String?

    fun flush(): Flow<Unit>

    fun setEndPoint(s: String)

    fun setNAdvertisingId(s: String)

    fun setNUid(s: String)

    fun track(page: String?, value: String?, info: Map<String, Any>?): Flow<Long>
}
