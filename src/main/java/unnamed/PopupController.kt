/*
 * Lets an owner close a popup and pass the reason as an integer.
 */
package unnamed

/** A popup that its owner closes; the reason tells why it was closed. */
interface PopupController {
    fun close(reason: Int)
}
