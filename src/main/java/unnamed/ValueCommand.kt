/*
 * Closed set of commands for ValueStorage: read a string, write a string, or clear everything.
 */
package unnamed

sealed interface ValueCommand {
    data class GetString(val key: String?) : ValueCommand

    data class SetString(val key: String, val value: String) : ValueCommand

    data object Clear : ValueCommand
}
