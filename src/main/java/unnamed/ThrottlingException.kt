/*
 * Throttling error built from a ThrottlingBuilder, carrying a code and a message; equality,
 * hashing and text use only those two.
 */
package unnamed

class ThrottlingException : BaseException {
    val code: String?

    constructor(builder: ThrottlingBuilder) : super(builder.message) {
        this.code = builder.code
        // Each construction also records a server error type in the MetricsLogger attributes.
        MetricsLogger.attributes.set(LogCategory.errorType, LogType.Server)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requires the exact same runtime class, so a subclass instance never equals this one.
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ThrottlingException
        if (code != that.code) return false
        if (message != that.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("ThrottlingException(").append("code=$code,")
        return StringBuilderHelpers.appendFieldAndClose("message=", message, sb, ")")
    }
}
