/*
 * Holds two optional strings and defines equals, hashCode and toString over both of them.
 */
package unnamed

/**
 * Value object for an error's code and message. Either may be null.
 */
class ErrorCodeMessage(
    val code: String?,
    val message: String?
) : BaseData2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorCodeMessage) return false
        // Equality uses both fields. Two nulls count as equal.
        if (this.code != other.code) return false
        if (this.message != other.message) return false
        return true
    }

    /**
     * Example: code "a" (hash 97) and message null give 97 * 31 + 0 = 3007.
     */
    override fun hashCode(): Int {
        // Null fields hash as 0, matching equals. Example: code null, message null gives 0.
        return (this.code?.hashCode() ?: 0) * 31 + (this.message?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // A null field prints as null: code "E1" with no message gives Error(code=E1,
        // message=null).
        return "Error(code=" + this.code + ", message=" + this.message + ')'
    }
}
