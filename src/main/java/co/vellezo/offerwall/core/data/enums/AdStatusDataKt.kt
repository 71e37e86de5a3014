/*
 * Converts the public AOAdStatus back to AdStatusData, the reverse of AdStatusData.toEntity, so a
 * status keeps its value through a round trip.
 */
@file:JvmName("AdStatusDataKt")

package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOAdStatus

internal fun AOAdStatus.toDto(): AdStatusData {
    return when (this) {
        AOAdStatus.NONE -> AdStatusData.NONE
        AOAdStatus.NORMAL -> AdStatusData.NORMAL
        AOAdStatus.EXCEED_TIME_CAP -> AdStatusData.EXCEED_TIME_CAP
        AOAdStatus.NO_PARTICIPATE -> AdStatusData.NO_PARTICIPATE
    }
}
