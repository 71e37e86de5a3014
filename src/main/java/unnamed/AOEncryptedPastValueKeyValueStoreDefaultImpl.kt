/*
 * preferences stays null until init runs. Because the field is volatile, a value set on one thread
 * is visible to others, and a repeated init points it at the same file again.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The store of values kept from earlier runs. Stand-in: the device key store that would encrypt it
 * is not there on this host, so it is a plain private preference file.
 */
object AOEncryptedPastValueKeyValueStoreDefaultImpl {
    @Volatile
    var preferences: SharedPreferences? = null

    fun init(context: Context) {
        preferences = context.getSharedPreferences("ao_past_values", Context.MODE_PRIVATE)
    }
}
