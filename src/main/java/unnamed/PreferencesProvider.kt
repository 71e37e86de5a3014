/*
 * Lazy supplier chosen by kind. Kind 0 resolves the DataStore file named after the
 * DataStoreConfig's name plus .preferences_pb, and any other kind opens private SharedPreferences
 * named by value.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda

class PreferencesProvider(
    @JvmField val context: Context, @JvmField val value: Any?, @JvmField val kind: Byte
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when(kind.toInt()) {
            0 -> {
                return DataStoreFiles.resolve(context, "${(value as DataStoreConfig).name as String}.preferences_pb")
            }
            else -> {
                return context.getSharedPreferences(value as String?, Context.MODE_PRIVATE)
            }
        }
    }
}
