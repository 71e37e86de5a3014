/*
 * Exception built from a ClientInfo, copying its code, logref and message, and tagging its
 * metadata with errorType Client on construction. Equality requires the exact same runtime class
 * and equal code, logref and message.
 */
package unnamed

class ResourceNotReadyException(mc : ClientInfo) : BaseException(mc.message) {
    public val code: String? = mc.code
    public val logref: String? = mc.logref

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as ResourceNotReadyException

        if (code != other.code) return false
        if (logref != other.logref) return false
        return message == other.message
    }

    override fun hashCode(): Int {
        // A null code or logref hashes to 0 through Kotlin's nullable hashCode.
        var result = code.hashCode()
        result = 31 * result + logref.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString() = buildString {
        append("ResourceNotReadyException(")
        append("code=$code,")
        append("logref=$logref,")
        append("message=$message")
        append(")")
    }

    init {
        metadata.attributes.set(LogCategory.errorType, LogType.Client)
    }
}
