/*
 * Builds a client-side error from the error, errorDescription and reason values held by a
 * LifeStyleItemBinding, then compares, hashes and prints instances by those three values alone.
 */
package unnamed

class InvalidRequestException(builder: LifeStyleItemBinding) : BaseException() {
    /**
     * Each cast throws if the builder field holds a non-null value of another type.
     */
    val error: String? = builder.error as String?
    val errorDescription: String? = builder.errorDescription as String?
    val reason: ErrorReason? = builder.reason as ErrorReason?

    init {
        // Marks this error as caused by the client side
        errorMetadata.attributes.set(AttributeKeys.errorType, LogType.Client)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance is never equal to this one.
        if (other == null || javaClass != other.javaClass) return false
        other as InvalidRequestException
        if (error != other.error) return false
        if (errorDescription != other.errorDescription) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: all three null gives 0, and a non-null reason alone gives its own hash.
        var result = error?.hashCode() ?: 0
        result = 31 * result + (errorDescription?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("InvalidRequestException(")
        append("error=$error,")
        append("errorDescription=$errorDescription,")
        append("reason=$reason")
        append(")")
    }
}
