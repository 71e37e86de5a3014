/*
 * Being a fun interface, it can be given as a lambda that takes the Int value.
 */
package unnamed

/**
 * What ConfirmDialog (the subscription renewal offer) calls when its confirm view is tapped; the
 * caller's kind of the R8-merged ControllerHolder implements it.
 */
fun interface RenewalConfirmListener {
    fun activate(value: Int)
}
