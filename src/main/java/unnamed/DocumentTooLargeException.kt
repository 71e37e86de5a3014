/*
 * An exception built from a builder's message and code. Creating one records an SDK client error
 * metric, and equality, hashing and the text form use only the code and the message.
 */
package unnamed

/**
 * Error for a document that is too large.
 *
 * @property code The code associated with this [Throwable].
 */
class DocumentTooLargeException(builder: DocumentTooLargeExceptionBuilder) :
    BaseException(builder.documentTooLargeMessage) {

    val code: String? = builder.documentTooLargeCode

    init {
        // This runs on every construction, so the metric is logged even when the exception is
        // created but never thrown.
        MetricsLogger.instance.record(LogCategory.SDKError, LogType.Client)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This compares the exact class rather than using an is-check, so a subclass instance
        // never equals an instance of this class.
        if (other == null || DocumentTooLargeException::class.java != other.javaClass) return false
        other as DocumentTooLargeException
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // A null code hashes to 0, which agrees with the null-tolerant code comparison in equals.
        var result = code?.hashCode() ?: 0
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder("DocumentTooLargeException(")
            .append("code=${code},")
            .append("message=")
            .append(message)
            .append(")")
            .toString()
    }
}
