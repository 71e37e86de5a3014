/*
 * Both lookups return Flows keyed by ad id; the detail also takes a from string.
 */
package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOAdDetail
import kotlinx.coroutines.flow.Flow

interface AdDetailRepository {
    fun getChildAdId(adId: Int): Flow<Int>

    fun getAdDetail(adId: Int, from: String): Flow<AOAdDetail>
}
