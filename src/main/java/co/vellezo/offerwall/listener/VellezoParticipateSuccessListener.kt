/*
 * Receives the landing URL once participation succeeds; lambdas fit it.
 */
package co.vellezo.offerwall.listener

fun interface VellezoParticipateSuccessListener {
    fun onSuccess(landingUrl: String)
}
