/*
 * Single-method callback for closing; Kotlin callers can pass a lambda.
 */
package co.vellezo.offerwall.listener

fun interface VellezoCloseListener {
    fun close()
}
