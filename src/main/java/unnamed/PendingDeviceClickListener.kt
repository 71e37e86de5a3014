/*
 * Handles a button click in a pending-device dialog. The dialog is dismissed first, and then
 * RestClient.updatePendingDevice is called with the device id and true for type 0, or false for
 * any other type. The update callback receives the matching type tag.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.activity.PendingDeviceManagerActivity
import com.quaranex.meeff.model.PendingDevice

class PendingDeviceClickListener(val dialog: Dialog2, val activity: PendingDeviceManagerActivity, val device: PendingDevice, val type: Byte) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type.toInt()) {
            0 -> dialog.run {
                dismiss()
                RestClient.updatePendingDevice(device.id, true, PendingDeviceUpdateCallback(activity.activityViewModel, device, activity, 0))
            }
            else -> dialog.run {
                dismiss()
                RestClient.updatePendingDevice(device.id, false, PendingDeviceUpdateCallback(activity.activityViewModel, device, activity, 1))
            }
        }
    }
}
