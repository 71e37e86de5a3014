/*
 * Defines a client-side error built from a ThrowableHolderBuilder. It takes the message and code
 * from the builder and, at construction, tags its error metadata with the Client error type.
 * Equality, hash and text all go by code and message only.
 */
package unnamed

class InvalidParameterException2(builder: ThrowableHolderBuilder) : BaseException(builder.message) {
    val code: String? = builder.code

    init {
        errorMetadata.attributes.set(LogCategory.ERROR_TYPE, LogType.Client)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass keeps a subclass instance from counting as equal to this class.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val otherException = other as InvalidParameterException2
        if (this.code != otherException.code) {
            return false
        }
        if (message != otherException.message) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null code adds 0, so two instances with null codes and equal messages get equal
        // hashes.
        val hashCode = if (this.code != null) this.code.hashCode() else 0
        return (hashCode * 31) + message.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("InvalidParameterException(")
        builder.append("code=" + this.code + ",")
        builder.append("message=" + message + ")")
        return builder.toString()
    }
}
