/*
 * Turns each entry of the reply's devices array into a PendingDevice with Gson and appends it to
 * the view model's list, so successive pages accumulate rather than replace each other.
 */
package unnamed

import com.google.gson.Gson
import com.quaranex.meeff.model.PendingDevice
import org.json.JSONObject

/**
 * The reply to the pending devices' page (FaceTalkHolder's kind 5, split out): each of "devices"
 * joins the view model's list, which is posted when the page brought any.
 */
class PendingDeviceListCallback(private val viewModel: PendingDeviceViewModel) : OptionalResponseListener() {
    override fun onSuccess(json: JSONObject?) {
        if (json != null && json.has("devices")) {
            val array = json.getJSONArray("devices")
            // A null reply, a missing key or an empty array posts nothing, so observers keep the
            // last list they saw.
            if (array.length() > 0) {
                for (i in 0 until array.length()) {
                    viewModel.devices.add(Gson().fromJson(array.getJSONObject(i).toString(), PendingDevice::class.java))
                }
                viewModel.devicesData.postValue(viewModel.devices)
            }
        }
    }
}
