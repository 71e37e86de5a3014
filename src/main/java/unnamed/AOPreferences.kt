/*
 * Points UserPrefKey's shared preferences at a private file, so init must run before that store is
 * used.
 */
package unnamed

import android.content.Context

/**
 * The SDK's per-user key-value store (UserPrefKey).
 */
internal object AOPreferences {
    fun init(context: Context) {
        UserPrefKey.preferences = context.getSharedPreferences("ao_user_preferences", Context.MODE_PRIVATE)
    }
}
