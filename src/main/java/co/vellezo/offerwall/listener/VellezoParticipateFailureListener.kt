/*
 * Receives the ad id and an exception that carries a code.
 */
package co.vellezo.offerwall.listener

import co.vellezo.offerwall.model.VellezoException

fun interface VellezoParticipateFailureListener {
    fun onFailure(adId: Int, exception: VellezoException)
}
