package unnamed

import co.vellezo.offerwall.web.AOBridgeGroup
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult
import kotlinx.serialization.json.JsonObject

/**
 * Exposes four device actions to the web bridge under the group name "Device": the advertising
 * id and whether ad tracking is limited, the device's facts and the network it is on.
 */
class DeviceBridgeGroup(
    val advertisingIdSource: suspend () -> String,
    val networkInfoSource: suspend () -> Boolean,
    val deviceStore: () -> JsonObject,
    val settingsStore: () -> String
) : AOBridgeGroup() {
    override val name: String = "Device"

    init {
        registerAction("getAdvertisingId") { advertisingIdSource().aoToSingleBridgeResult("advertisingId") }
        registerAction("isLimitAdTrackingEnabled") { networkInfoSource().aoToSingleBridgeResult("isLimitAdTrackingEnabled") }
        registerAction("getDeviceInfo") { deviceStore() }
        registerAction("getNetworkState") { settingsStore().aoToSingleBridgeResult("networkState") }
    }
}
