/*
 * Exception built from a builder that must supply a non-null error; construction also tags its
 * metadata with the client log type. Equality and hashing use only the error and the message, and
 * they require a non-null message.
 */
package unnamed

/**
 * Exception indicating that too many requests have been sent.
 */
class TooManyRequestsException(builder: TooManyRequestsExceptionBuilder) : BaseException(builder.message) {
    val error: CredentialsState

    init {
        val value = builder.error
        if (value == null) {
            Failures.missingValue("A non-null value must be provided for error")
            throw NullPointerException()
        }
        error = value
        metadata.attributes.set(LogCategory.type, LogType.Client)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match is required, so a subclass instance is never equal.
        if (other != null && TooManyRequestsException::class.java == other.javaClass) {
            val that = other as TooManyRequestsException
            if (error != that.error) {
                return false
            }
            // !! throws when this exception has no message.
            if (message!! != that.message) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        val i = error.hashCode() * 31
        return message!!.hashCode() + i
    }

    override fun toString(): String {
        val builder = StringBuilder("TooManyRequestsError(").append("error=$error,")
        return StringBuilders.finish("message=", message, builder, ")")
    }
}
