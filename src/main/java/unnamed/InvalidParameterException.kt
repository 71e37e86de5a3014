/*
 * An exception for a client-side parameter error, built from a three-part text value. The first
 * part is kept as code, the second as logRef, and the third becomes the message passed to the base
 * class. Construction tags the inherited error metadata with the client error kind. Equality,
 * hashing and toString all use the same three fields.
 */
package unnamed

class InvalidParameterException(details: TextTriple) : BaseException(details.third) {
    val code: String? = details.first
    val logRef: String? = details.second

    init {
        val attributes = errorMetadata.attributes
        val key = ErrorMetadataKeys.ERROR_TYPE
        val kind = ErrorKind.Client
        attributes.put(key, kind)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class must match exactly, so an instance of a subclass never equals this one even
        // when its fields are the same.
        if (other != null && javaClass == other.javaClass) {
            val that = other as InvalidParameterException
            if (code != that.code) {
                return false
            }
            if (logRef != that.logRef) {
                return false
            }
            if (message != that.message) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Example: if code and logRef are null, the hash is just 31 * 31 * message's hash, or 0 if
        // the message is null too.
        var result: Int = code?.hashCode() ?: 0
        result = 31 * result + (logRef?.hashCode() ?: 0)
        return 31 * result + (message?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilder("InvalidParameterException(")
        val builder: StringBuilder = sb
        builder.append("code=$code,")
        builder.append("logref=$logRef,")
        builder.append("message=$message")
        builder.append(")")
        return sb.toString()
    }
}
