package unnamed

/**
 * Constants holder; its static init also forces MapDefaults to load.
 */
abstract class CommonConstants {
    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        init {
            // Reading the map makes sure its holder class is initialized together with this one.
            MapDefaults.ENTRIES
        }
    }
}
