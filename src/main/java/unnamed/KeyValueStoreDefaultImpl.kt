/*
 * Points PrefKey.prefs at the app-private preferences file ao_preferences; a repeat call reassigns
 * the same file.
 */
package unnamed

import android.content.Context

/**
 * The SDK's app-wide key-value store (PrefKey).
 */
internal object KeyValueStoreDefaultImpl {
    fun init(context: Context) {
        PrefKey.prefs = context.getSharedPreferences("ao_preferences", Context.MODE_PRIVATE)
    }
}
