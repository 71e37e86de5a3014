/*
 * Keeps the accumulated devices in one list and exposes that same list through devicesData.
 * loadMore sends a GET, and PendingDeviceListCallback appends the reply's devices to the list
 * before posting it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.quaranex.meeff.model.PendingDevice

/**
 * The pending device screen's state: the devices waiting for the user's approval and the live
 * list the screen observes (PendingDeviceListCallback fills both by these names).
 */
class PendingDeviceViewModel : ViewModel() {
    @JvmField
    val devices = ArrayList<Any?>()

    @JvmField
    val devicesData = MutableResult<ArrayList<Any?>>()

    /**
     * Asked by the screen as it opens and by the list when its last device is bound: the devices
     * after the last one held. The path is a guess beside RestClient.updatePendingDevice's (the
     * first commit has only the reply's shape, "devices").
     */
    fun loadMore() {
        val params = HashMap<String, String>()
        (devices.lastOrNull() as PendingDevice?)?.id?.let { params["lastId"] = it }
        RestClient.sendGet("/user/pendingdevice/list/v1", params, PendingDeviceListCallback(this), true)
    }
}
