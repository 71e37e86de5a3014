/*
 * Holds the items list taken from a builder, compares instances by that list alone, and hides its
 * contents when printed.
 */
package unnamed

class DetectSyntaxResponse(builder: DetectSyntaxResponseBuilder) {
    @JvmField
    val items: ArrayList<*>? = builder.items as ArrayList<*>?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || DetectSyntaxResponse::class.java != other.javaClass) return false
        other as DetectSyntaxResponse
        return items == other.items
    }

    override fun hashCode(): Int {
        return items?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DetectSyntaxResponse(*** Sensitive Data Redacted ***)"
    }
}
