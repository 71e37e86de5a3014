/*
 * On success, removes this device from the shared list and posts the same list object again, so
 * observers redraw without it; failures have no override here.
 */
package unnamed

import com.quaranex.meeff.activity.PendingDeviceManagerActivity
import com.quaranex.meeff.model.PendingDevice
import org.json.JSONObject

/**
 * The reply to blocking (kind 0) or approving (kind 1) a pending device: once the server has
 * taken it, the device leaves the screen's list.
 */
class PendingDeviceUpdateCallback(
    val viewModel: PendingDeviceViewModel,
    val device: PendingDevice,
    val activity: PendingDeviceManagerActivity,
    val kind: Int,
) : JsonCallback() {
    override fun onSuccess(rawResult: JSONObject) {
        viewModel.devices.remove(device)
        viewModel.devicesData.postValue(viewModel.devices)
    }
}
