/*
 * Immutable kotlinx-serializable record describing an app and its SDK by package, name, install
 * date and version fields.
 */
package co.vellezo.offerwall.lumberjack.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AppData(
    val sdkPlatform: String,
    val sdkVersionName: String,
    val packageName: String,
    val appName: String,
    val installDate: Long,
    val versionCode: Long,
    val versionName: String,
)
