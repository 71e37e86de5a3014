/*
 * A fun interface, so the opener can pass a lambda with no arguments.
 */
package unnamed

/** What the subscription suggestion dialog (RenewalDialog) asks its opener to do when Next is tapped. */
fun interface RenewalTag {
    fun openSubscription()
}
