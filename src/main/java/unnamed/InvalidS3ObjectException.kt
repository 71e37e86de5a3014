/*
 * Exception built from a LexiconSource that keeps its message and code. It tags its own metadata
 * as a client error, and it compares, hashes and prints itself by code and message.
 */
package unnamed

class InvalidS3ObjectException(
    info: LexiconSource
) : BaseException(info.message) {

    val code: String? = info.code

    init {
        metadata.attributes.set(LogCategory.ERROR_TYPE, LogType.Client)
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            // The runtime classes must match exactly, so an instance of a subclass is never equal
            // to this one, even when its code and message match.
            other == null || other::class.java != javaClass -> return false
            else -> {
                other as InvalidS3ObjectException

                if (code != other.code) {
                    return false
                }
                if (message != other.message) {
                    return false
                }

                return true
            }
        }
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("InvalidS3ObjectException(").append("code=$code,")
        return SdkUtils.appendAndClose("message=", message, builder, ")")
    }
}
