/*
 * Carries the error and errorDescription copied from the builder, and tags its metadata as a
 * client-type error when it is constructed. Two instances are equal, and hash alike, exactly when
 * both fields match.
 */
package unnamed

class InvalidGrantException(builder: DeleteCredentialBuilder) : BaseException() {
    @JvmField
    val error: String? = builder.error

    @JvmField
    val errorDescription: String? = builder.errorDescription

    init {
        metadata.attributes.set(LogCategory.errorType, LogType.Client)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // InvalidGrantException.
        if (other == null || InvalidGrantException::class.java != other::class.java) return false

        val exception = other as InvalidGrantException

        return error == exception.error && errorDescription == exception.errorDescription
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null, so an exception with both fields null
        // hashes to 0*31+0 = 0.
        var result = error.hashCode()
        result = result * 31 + errorDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("InvalidGrantException(")
            append("error=")
            append(error)
            append(',')
            append("errorDescription=")
            append(errorDescription)
            append(")")
        }
    }
}
