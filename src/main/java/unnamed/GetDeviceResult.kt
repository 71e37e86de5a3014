/*
 * Serializable record of device and app details, including versions, model, brand, install times,
 * a tracking id and screen size. appId and the three time fields may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class GetDeviceResult(
    val osVer: String,
    val packageName: String,
    val appVer: String,
    val sdkVer: String,
    val appId: String?,
    val deviceModel: String,
    val deviceBrand: String,
    val firstLaunchTime: String?,
    val firstInstallTime: String?,
    val lastUpdateTime: String?,
    val trackingId: String,
    val width: Int,
    val height: Int
)
