/*
 * Holds helpers that check the platform version at runtime. The SDK extension levels are read
 * once, when the object is first used. isCodenameAtLeast compares preview-build codenames when API
 * levels alone cannot tell the answer.
 */
package unnamed

import android.os.Build

object VersionCheck {
    /**
     * All four fields use the same R gate, even the ones that query S, TIRAMISU or a fixed key. On
     * older devices each field is 0 and SdkExtensionReader is never called.
     */
    @JvmField
    val sdkExtensionR = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensionReader.getExtensionVersion(
        Build.VERSION_CODES.R) else 0
    @JvmField
    val sdkExtensionS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensionReader.getExtensionVersion(
        Build.VERSION_CODES.S) else 0
    @JvmField
    val sdkExtensionT = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensionReader.getExtensionVersion(
        Build.VERSION_CODES.TIRAMISU) else 0
    @JvmField
    val adServicesExtension = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensionReader.getExtensionVersion(
        1000000) else 0

    @JvmStatic
    fun isCodenameAtLeast(targetCodeName: String, deviceCodeName: String): Boolean {
        // A device codename of REL means a release build, which never counts as reaching a preview
        // codename.
        if (deviceCodeName == "REL") {
            return false
        } else {
            val target: Int?
            val device = when (deviceCodeName.uppercase()) {
                "BAKLAVA" -> 0
                else -> null
            }

            target = when (targetCodeName.uppercase()) {
                "BAKLAVA" -> 0
                else -> null
            }

            // A known device codename beats an unknown target. An unknown device codename loses to
            // a known target.
            if (device != null) {
                if (target == null) return true
                if (device < target) return false
            } else if (target != null) {
                return false
            } else {
                // When neither codename is known, the uppercase strings are compared by letter
                // order. For example, VANILLAICECREAM against UPSIDEDOWNCAKE gives true, because V
                // sorts after U.
                if (deviceCodeName.uppercase() < targetCodeName.uppercase()) {
                    return false
                }
            }

            return true
        }
    }

    @JvmStatic
    @Deprecated("Use Build.VERSION_CODES APIs directly", ReplaceWith("Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE"))
    fun isAtLeastAndroid14(): Boolean {
        // Builds between TIRAMISU and UPSIDE_DOWN_CAKE count only when their preview codename is
        // at least UpsideDownCake.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        return isCodenameAtLeast("UpsideDownCake", Build.VERSION.CODENAME)
    }
}
