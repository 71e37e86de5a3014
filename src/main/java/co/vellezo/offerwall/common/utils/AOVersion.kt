/*
 * Compares dotted version strings numerically, one part at a time from the left, so "1.10" ranks
 * above "1.9". The first part that differs decides the order, and a missing part counts as 0.
 */
package co.vellezo.offerwall.common.utils

internal data class AOVersion(private val version: String) : Comparable<AOVersion> {

    /**
     * Takes the first run of digits in a part, or 0 if it has none. For example, "3rc1" gives 3
     * and "beta" gives 0.
     */
    private fun parseInt(str: String) = "\\d+".toRegex().find(str)?.value?.toInt() ?: 0

    override fun compareTo(other: AOVersion): Int {
        // The dropLastWhile step removes empty trailing parts, so "1.2." splits into just "1" and
        // "2".
        val thisParts = version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val thatParts = other.version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val length = Math.max(thisParts.size, thatParts.size)
        for (i in 0 until length) {
            // A shorter version is padded with zeros, so "1.2" compares equal to "1.2.0".
            val thisPart = if (i < thisParts.size) parseInt(thisParts[i]) else 0
            val thatPart = if (i < thatParts.size) parseInt(thatParts[i]) else 0
            if (thisPart < thatPart)
                return -1
            if (thisPart > thatPart)
                return 1
        }
        return 0
    }

    // Versions are equal when they compare equal part by part
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return compareTo(other as AOVersion) == 0
    }

    override fun hashCode(): Int = version.hashCode()

}
