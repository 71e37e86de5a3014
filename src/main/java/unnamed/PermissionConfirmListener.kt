/*
 * onDismiss carries no details, while onConfirm receives a nullable text and a nullable event
 * code.
 */
package unnamed

/** Told how the Blind Match microphone permission prompt was closed. */
interface PermissionConfirmListener {
    fun onDismiss()

    fun onConfirm(text: String?, event: Int?)
}
