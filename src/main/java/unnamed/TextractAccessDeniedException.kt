/*
 * An exception built from AccessDeniedExceptionBuilder: its message goes to BaseException, its
 * code goes to a field, and each construction records an SDK error metric. equals, hashCode and
 * toString use only code and message, so instances with equal code and message compare equal and
 * hash alike.
 */
package unnamed

/**
 * Error for a request whose access was denied.
 *
 * @property code The code associated with this [Throwable].
 */
class TextractAccessDeniedException(builder: AccessDeniedExceptionBuilder) :
    BaseException(builder.accessDeniedMessage) {

    val code: String? = builder.accessDeniedCode

    init {
        // Metric is recorded when the exception is built, whether or not it is thrown.
        MetricsLogger.instance.record(LogCategory.SDKError, LogType.Client)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, keeping equals symmetric with subclasses.
        if (other == null || TextractAccessDeniedException::class.java != other.javaClass) return false
        other as TextractAccessDeniedException
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals; null code counts as 0.
        var result = code?.hashCode() ?: 0
        // With code null, the hash is 31 * 0 plus the message's hash; a null message adds 0
        // through Kotlin's nullable hashCode.
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder("AccessDeniedException(")
            .append("code=${code},")
            .append("message=")
            .append(message)
            .append(")")
            .toString()
    }
}
