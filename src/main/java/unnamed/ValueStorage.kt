/*
 * Maps each command to one SharedPreferences call on the shared store. Reads return the stored
 * string or null; writes and clears return Unit, or null when there is no store.
 */
package unnamed

/**
 * Runs value commands on the SDK's store of kept values (AOEncryptedPastValueKeyValueStore);
 * before the SDK starts there is no store, and reads give null.
 */
class ValueStorage {
    fun execute(command: ValueCommand): Any? {
        val preferences = AOEncryptedPastValueKeyValueStoreDefaultImpl.preferences
        // The when covers every case of the sealed interface, so a new command will not compile
        // until it is handled here.
        return when (command) {
            is ValueCommand.GetString -> preferences?.getString(command.key, null)
            is ValueCommand.SetString -> preferences?.edit()?.putString(command.key, command.value)?.apply()
            ValueCommand.Clear -> preferences?.edit()?.clear()?.apply()
        }
    }
}
