/*
 * Wraps a list of display features as a value object, so equality and hash code come only from the
 * list and the text form lists its items.
 */
package unnamed

class DisplayFeaturesHolder (
    val displayFeatures: List<Any>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same class rather than an instanceof check, so a subclass instance
        // never equals a plain holder.
        if (other != null && DisplayFeaturesHolder::class.java == other.javaClass) {
            other as DisplayFeaturesHolder
            return displayFeatures == other.displayFeatures
        }
        return false
    }

    override fun hashCode(): Int {
        return displayFeatures.hashCode()
    }

    override fun toString(): String {
        // Features [a, b] print as "WindowLayoutInfo{ DisplayFeatures[a, b] }"; an empty list
        // gives "WindowLayoutInfo{ DisplayFeatures[] }".
        return displayFeatures.joinToString(", ", "WindowLayoutInfo{ DisplayFeatures[", "] }")
    }
}
