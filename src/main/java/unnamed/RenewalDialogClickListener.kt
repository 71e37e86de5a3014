/*
 * Click listener that opens a non-cancelable confirmation dialog naming the PendingDevice stored
 * in the clicked view's tag. The byte field picks one of two variants, which differ only in the
 * message string, the confirm label and the numbers passed to DismissClickListener and
 * PendingDeviceClickListener: 0 uses 3 and 1, and any other value uses 2 and 0.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.activity.PendingDeviceManagerActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.PendingDevice

class RenewalDialogClickListener(
        val viewModelBindings: PendingDeviceAdapter,
        val position: Byte
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position.toInt()) {
            0 -> {
                // The adapter's itemBindings must be an ActivityRef whose activity is a
                // PendingDeviceManagerActivity, and the view tag must be a PendingDevice, or a
                // cast throws.
                val activityRef = viewModelBindings.itemBindings as ActivityRef
                val pendingDevice = v.tag as PendingDevice
                val activity = activityRef.activity as PendingDeviceManagerActivity

                // The message resource is used as a format pattern, filled with the device name.
                DialogBinding2.inflate(activity.layoutInflater).also { binding ->
                    binding.messageText.text = String.format(activity.getString(R.string.ids_renewal_01188), pendingDevice.deviceName)

                    val builder = AlertDialogBuilder(activity)
                    // Both button listeners get this dialog, so they act on the same instance that
                    // is shown below.
                    val dialog = DialogHelper.createWithView(builder, binding.root, builder)
                    binding.cancelButton.setOnClickListener(DismissClickListener(dialog, 3))
                    binding.confirmButton.also {
                        it.text = activity.getString(R.string.ids_renewal_00818)
                        it.setOnClickListener(PendingDeviceClickListener(dialog, activity, pendingDevice, 1))
                    }
                    // With cancelable off, back presses and outside taps do not dismiss it.
                    dialog.setCancelable(false)
                    DialogHelper.showColoredDialog(0, dialog.window, dialog)
                }
            }

            else -> {
                // Same flow as branch 0, with the other message, label and listener numbers.
                val activityRef = viewModelBindings.itemBindings as ActivityRef
                val pendingDevice = v.tag as PendingDevice
                val activity = activityRef.activity as PendingDeviceManagerActivity

                DialogBinding2.inflate(activity.layoutInflater).also { binding ->
                    binding.messageText.text = String.format(activity.getString(R.string.ids_renewal_01187), pendingDevice.deviceName)

                    val builder = AlertDialogBuilder(activity)
                    val dialog = DialogHelper.createWithView(builder, binding.root, builder)
                    binding.cancelButton.setOnClickListener(DismissClickListener(dialog, 2))
                    binding.confirmButton.also {
                        it.text = activity.getString(R.string.ids_renewal_01189)
                        it.setOnClickListener(PendingDeviceClickListener(dialog, activity, pendingDevice, 0))
                    }
                    dialog.setCancelable(false)
                    DialogHelper.showColoredDialog(0, dialog.window, dialog)
                }
            }
        }
    }
}
