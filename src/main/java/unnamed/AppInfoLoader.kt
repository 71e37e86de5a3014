/*
 * Computes one piece of app metadata per instance, picked by mode. It reads the context and the
 * cached package info from a shared AppInfoHolder.
 */
package unnamed

import android.content.pm.PackageInfo

// mode 0: app label, 1: first install time in seconds, 2: package info, else: version name
internal class AppInfoLoader(val holder: AppInfoHolder, val mode: Byte) : () -> Any? {

        override fun invoke(): Any? = when (mode) {
            0.toByte() -> runCatching { holder.context.applicationInfo.loadLabel(holder.context.packageManager).toString() }.getOrDefault("")
            // The value is milliseconds divided by 1000, so 5432 becomes 5. A failed cast or read
            // yields 0.
            1.toByte() -> runCatching { (holder.packageInfo.value as PackageInfo).firstInstallTime / 1000L }.getOrDefault(0L)
            // This is the only mode not wrapped in runCatching, so a lookup failure propagates to
            // the caller.
            2.toByte() -> holder.context.packageManager.getPackageInfo(holder.packageName, 0)
            else -> runCatching { (holder.packageInfo.value as PackageInfo).versionName }.getOrNull().orEmpty()
        }
    }
