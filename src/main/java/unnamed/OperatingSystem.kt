/*
 * Value type pairing an OsFamily with an optional version, with equality, hashing and text built
 * from both.
 */
package unnamed

class OperatingSystem(
    val family: OsFamily,
    val version: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatingSystem) return false
        if (this.family !== other.family) return false
        if (this.version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        // A null version contributes 0, so equal objects hash equally.
        return this.family.hashCode() * 31 + (this.version?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "OperatingSystem(family=" + this.family + ", version=" + this.version + ')'
    }
}
