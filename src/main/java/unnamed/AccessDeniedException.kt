/*
 * Represents an access-denied error built from a three-part text value: the first part becomes
 * code, the second becomes logRef, and the third becomes the exception message. Construction tags
 * the error metadata with the client error type. Equality, hashing and the string form all use
 * exactly these three values.
 */
package unnamed

class AccessDeniedException(values: TextTriple) : BaseException(values.third) {
    val code: String? = values.first
    val logRef: String? = values.second

    init {
        errorMetadata.attributes.set(ErrorCategory.errorType, LogType.Client)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as AccessDeniedException
        if (code != other.code) return false
        if (logRef != other.logRef) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (logRef?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("AccessDeniedException(")
        append("code=$code,")
        append("logref=$logRef,")
        append("message=$message")
        append(")")
    }
}
