/*
 * Single-method callback for opening; it is a fun interface, so lambdas fit.
 */
package co.vellezo.offerwall.listener

fun interface VellezoOpenListener {
    fun open()
}
