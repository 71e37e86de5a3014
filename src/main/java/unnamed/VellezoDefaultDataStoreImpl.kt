/*
 * Holds the private preference file that init opens, and it stays null until init runs. Calling
 * init again only reassigns the field to the file of the same name.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's data store for cached server data (tags).
 */
internal object VellezoDefaultDataStoreImpl {
    @Volatile
    var preferences: SharedPreferences? = null

    fun init(context: Context) {
        preferences = context.getSharedPreferences("ao_data_store", Context.MODE_PRIVATE)
    }
}
