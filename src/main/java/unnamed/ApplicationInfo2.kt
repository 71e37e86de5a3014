/*
 * Holds an app id, log environment and Android app info, and describes the running app by adding
 * the device model, OS release and a fixed session SDK version. equals compares the id and app
 * info by value but the log environment by identity. hashCode and toString also fold in the Build
 * values, which are the same for every instance in one process.
 */
package unnamed

import android.os.Build

class ApplicationInfo2(
	val appId: String,
	val logEnvironment: LogEnvironment,
	val androidAppInfo: AndroidAppInfo,
) {

	override fun equals(other: Any?): Boolean {
		if (this !== other) {
			if (other is ApplicationInfo2) {
				if (appId == other.appId) {
					val model = Build.MODEL
					if (model == model) {
						val release = Build.VERSION.RELEASE
						if (release == release && logEnvironment === other.logEnvironment && androidAppInfo == other.androidAppInfo) {
							return true
						}
					}
				}
			}
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		val i = appId.hashCode() * 31
		// 49441080 is the hash code of the session SDK version "4.0.0"
		val mixed = HashMixer.mix(((Build.MODEL.hashCode() + i) * 31 + 49441080) * 31, 31, Build.VERSION.RELEASE)
		val j = (logEnvironment.hashCode() + mixed) * 31
		return androidAppInfo.hashCode() + j
	}

	override fun toString(): String {
		return "ApplicationInfo(appId=" + appId + ", deviceModel=" + Build.MODEL + ", sessionSdkVersion=4.0.0, osVersion=" +
			Build.VERSION.RELEASE + ", logEnvironment=" + logEnvironment + ", androidAppInfo=" + androidAppInfo + ")"
	}
}
