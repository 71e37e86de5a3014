/*
 * Gathers thin wrappers over newer Android APIs, covering back dispatchers, process info, typed
 * Bundle reads, camera profiles, text layout, accessibility and app locales, plus a parser for a
 * sign-in credential Bundle. Each wrapper makes a single call. Several take Any and cast it, so a
 * wrong object raises ClassCastException. The back-callback methods work in pairs: create or
 * register a callback, then unregister that same instance.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.LocaleManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.text.LineBreakConfig
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.Parcelable
import android.os.Process
import android.text.BoringLayout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.widget.Toolbar
import java.util.Objects

object CompatUtils {
    fun getBackInvokedDispatcher(toolbar: Toolbar): OnBackInvokedDispatcher {
        return toolbar.findOnBackInvokedDispatcher()
    }

    /**
     * Lists the running processes that share this app's uid. A missing ActivityManager or a null
     * process list gives an empty list. The flag is true only for the process whose name equals
     * the application's main process name, so a ":worker" process gets false.
     */
    fun getAppProcesses(context: Context): ArrayList<ProcessInfo> {
        val activityManager = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
        return (activityManager?.runningAppProcesses ?: listOf()).filter { it.uid == context.applicationInfo.uid }.mapTo(ArrayList()) { process ->
            ProcessInfo(
                process.pid,
                process.importance,
                process.processName,
                process.processName == context.applicationInfo.processName
            )
        }
    }

    /**
     * Prefers the matching entry from getAppProcesses. Otherwise it builds one with importance 0
     * and flag false and picks the name by SDK level: above 33 from Process.myProcessName, below
     * 28 from ProcessNameUtils, and from 28 through 33 from Application.getProcessName with
     * ProcessNameUtils behind it. It uses an empty string when no name is found.
     */
    fun getCurrentProcess(context: Context): ProcessInfo {
        return getAppProcesses(context).firstOrNull { it.pid == Process.myPid() }
            ?: ProcessInfo(
                Process.myPid(),
                0,
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) Process.myProcessName()
                else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) ProcessNameUtils.getProcessName() ?: ""
                else Application.getProcessName() ?: (ProcessNameUtils.getProcessName() ?: ""),
                false
            )
    }

    fun getActivityBackDispatcher(activity: Activity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }

    fun getPackageInfo(manager: PackageManager, context: Context): PackageInfo? {
        return manager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
    }

    fun getParcelableCompat(bundle: Bundle, key: String, clz: Class<*>): Any? {
        return bundle.getParcelable(key, clz)
    }

    fun getParcelableArrayCompat(bundle: Bundle, key: String): Array<out Any?>? {
        return bundle.getParcelableArray(key, Parcelable::class.java)
    }

    fun getParcelableArrayListCompat(bundle: Bundle, key: String, clz: Class<*>): ArrayList<*>? {
        return bundle.getParcelableArrayList(key, clz)
    }

    /**
     * Reads the recommended ten-bit dynamic range profile and maps its numeric value through
     * DynamicRangeProfileMap.profiles. Returns null if the camera reports none or the map has no
     * entry.
     */
    fun getDynamicRangeProfile(characteristics: CameraCharacteristicsWrapper): DynamicRangeProfile? {
        return characteristics.get(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE) ?.let { (DynamicRangeProfileMap.profiles[it] as DynamicRangeProfile?) }
    }

    fun getUniqueId(info: AccessibilityNodeInfo): String? {
        return info.uniqueId
    }

    /**
     * Passes true for fallback line spacing and null for reusable metrics, so a fresh Metrics
     * comes back, or null when the text cannot be laid out as one simple line.
     */
    fun getBoringMetrics(sequence: CharSequence, paint: TextPaint, direction: TextDirectionHeuristic): BoringLayout.Metrics? {
        return BoringLayout.isBoring(sequence, paint, direction, true, null)
    }

    fun isBoringLayoutFallbackEnabled(layout: BoringLayout): Boolean {
        return layout.isFallbackLineSpacingEnabled
    }

    fun isStaticLayoutFallbackEnabled(layout: StaticLayout): Boolean {
        return layout.isFallbackLineSpacingEnabled
    }

    fun isSelectedChildEnabled(layout: SelectableLayout): Boolean {
        return layout.isSelectedChildViewEnabled
    }

    fun isNodeTextSelectable(info: AccessibilityNodeInfo): Boolean {
        return info.isTextSelectable
    }

    fun getAppLocales(localeManager: Any): LocaleList {
        return (localeManager as LocaleManager).applicationLocales
    }

    fun setAppLocales(localeManager: Any, list: LocaleList) {
        (localeManager as LocaleManager).applicationLocales = list
    }

    /**
     * Builds the callback with the listener and 0, registers it at overlay priority and returns
     * it. Keep this instance, because unregistering needs the same object.
     */
    fun createBackCallback(dispatcher: Any, listener: BackCallbackListener): BackCallback {
        return BackCallback(listener, 0).also { callback ->
            (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback
            )
        }
    }

    /**
     * Both style ints go into one new LineBreakConfig set on the builder.
     */
    fun setLineBreakStyles(builder: StaticLayout.Builder, lineBreakStyle: Int, lineBreakWordStyle: Int) {
        builder.setLineBreakConfig(
            LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle)
                .setLineBreakWordStyle(lineBreakWordStyle)
                .build()
        )
    }

    fun setSelectedChildEnabled(layout: SelectableLayout, enabled: Boolean) {
        layout.isSelectedChildViewEnabled = enabled
    }

    fun registerBackCallbackCompat(dispatcher: Any, callback: BackCallback) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_OVERLAY,
            callback
        )
    }

    /**
     * Makes the same call as unregisterBackCallbackCompat. Either one removes a callback added by
     * createBackCallback or registerBackCallbackCompat.
     */
    fun unregisterBackCallback(dispatcher: Any, callback: BackCallback) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback)
    }

    fun unregisterBackCallbackCompat(dispatcher: Any, callback: BackCallback) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback)
    }

    /**
     * The id and the id token are required: a null from either makes Objects.requireNonNull throw.
     * Name, picture URI and phone number may be null. API 33 and later use the typed getParcelable
     * overload; earlier levels use the untyped one.
     */
    fun createCredentialFromBundle(bundle: Bundle): GoogleIdCredential {
        try {
            return GoogleIdCredential(
                Objects.requireNonNull(bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")),
                Objects.requireNonNull(bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")),
                bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"),
                bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME"),
                bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME"),
                if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java)
                else bundle.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI"),
                bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER"),
            )
        } catch (e: Exception) {
            // Every exception thrown while building the credential, including the null checks
            // above, is rethrown wrapped in CredentialException.
            throw CredentialException(e)
        }
    }
}
