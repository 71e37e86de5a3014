package co.vellezo.offerwall.base.presenter.web

import kotlinx.serialization.Serializable

/**
 * The device, app and SDK facts the offerwall's web pages ask for.
 */
@Serializable
data class AODeviceInfoData(
    val osVersion: String?,
    val packageName: String?,
    val versionName: String?,
    val sdkVersion: String?,
    val appId: String?,
    val deviceModel: String?,
    val deviceBrand: String?,
    val firstLaunchTime: String?,
    val firstInstallTime: String?,
    val lastLaunchTime: String?,
    val trackingId: String?,
)
