/*
 * Receives the Throwable of a reported error; it can be passed as a lambda.
 */
package co.vellezo.offerwall.listener

fun interface VellezoErrorListener {
    fun onError(throwable: Throwable)
}
