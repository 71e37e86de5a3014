package unnamed

import co.vellezo.offerwall.web.AOBridgeGroup

/**
 * Exposes four device actions to the web bridge under the group name "Device"; each action class
 * is shared by two actions and picks which one by its third argument.
 */
class DeviceBridgeGroup(
    val advertisingIdSource: DeviceInfoSource,
    val networkInfoSource: DeviceInfoSource,
    val deviceStore: DeviceStore,
    val settingsStore: DeviceStore
) : AOBridgeGroup() {
    override val name: String = "Device"

    init {
        registerAction("getAdvertisingId", action = AdvertisingIdAction(this, null, 0))
        registerAction("isLimitAdTrackingEnabled", action = AdvertisingIdAction(this, null, 1))
        registerAction("getDeviceInfo", action = DeviceStateAction(this, null, 0))
        registerAction("getNetworkState", action = DeviceStateAction(this, null, 1))
    }
}
