/*
 * Exception carrying the error and errorDescription copied from an
 * AssociateSoftwareTokenResponseBuilder. Building one also records a client error type in
 * MetricsLogger. Equality, hashing and the text form all use just those two fields.
 */
package unnamed

class InvalidScopeException(builder: AssociateSoftwareTokenResponseBuilder) : BaseException() {
    val error: String?
    val errorDescription: String?

    init {
        // Runs for every instance, so merely constructing the exception logs a metric, even if it
        // is never thrown.
        MetricsLogger.shared.put(LogCategory.errorType, LogType.Client)
        this.error = builder.error
        this.errorDescription = builder.errorDescription
    }

    override fun equals(other: Any?): Boolean {
        if(this === other as Any?) {
            return true
        } else if((other == null || other.javaClass != InvalidScopeException::class.java)) {
            return false
        } else {
            val that = other as InvalidScopeException?
            if(this.error != that!!.error) {
                return false
            } else if(this.errorDescription != that.errorDescription) {
                return false
            } else {
                return true
            }
        }
    }

    override fun hashCode(): Int {
        // Null fields count as 0, giving 31 * hash(error) + hash(errorDescription); with both
        // fields null the result is 0.
        var i = (if((this.error == null)) 0 else this.error.hashCode()) * 31
        val i1 = if((this.errorDescription == null)) 0 else this.errorDescription.hashCode()
        val i2 = i + i1
        return i2
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder("InvalidScopeException(")
        // The helpers join the label, the error, a comma and errorDescription into the builder and
        // close it with ")".
        val string_myObj = StringHelper.appendAndClose(appendAndReset(StringBuilder("error="), this.error, ',', stringBuilder, "errorDescription="), this.errorDescription, stringBuilder, ")")
        return string_myObj
    }
}
