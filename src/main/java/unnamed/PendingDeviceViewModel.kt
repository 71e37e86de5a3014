package unnamed

import androidx.lifecycle.ViewModel

/**
 * The pending device screen's state: the devices waiting for the user's approval and the live
 * list the screen observes (FaceTalkHolder's list reply fills both by these names).
 */
class PendingDeviceViewModel : ViewModel() {
    @JvmField
    val devices = ArrayList<Any?>()

    @JvmField
    val devicesData = MutableResult<ArrayList<Any?>>()

    /**
     * Asked by the list when its last device is bound. The request that pages the pending devices
     * is not in the first commit (only its reply's shape, "devices", is), so nothing is fetched.
     */
    fun loadMore() {
    }
}
