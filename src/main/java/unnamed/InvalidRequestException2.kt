/*
 * Exception built from a KeysetManager's message, detail and reason and tagged as a client error,
 * with equality and hashing over those three fields.
 */
package unnamed

/**
 * A null detail or reason passes through its nullable cast, while a value of another type fails
 * the cast with ClassCastException.
 */
class InvalidRequestException(keyset: KeysetManager) : BaseException(keyset.message as String?) {
    @JvmField
    val detail: ErrorDetail? = keyset.detail as ErrorDetail?

    @JvmField
    val reason: DocumentErrorBase? = keyset.reason as DocumentErrorBase?

    init {
        // Runs once per instance, so every InvalidRequestException carries the client error type
        // in its metadata.
        errorMetadata.attributes.set(LogCategory.errorType, LogType.Client)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InvalidRequestException

        if (detail != other.detail) return false
        // The !! throws when this exception's message is null, so equals and hashCode both expect
        // a non-null message.
        if (message!! != other.message) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = detail?.hashCode() ?: 0
        result = 31 * result + message!!.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("InvalidRequestException(")
        append("detail=$detail,")
        append("message=$message,")
        append("reason=$reason")
        append(")")
    }
}
