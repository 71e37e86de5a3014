/*
 * Captures the access token and session from a ForgetDeviceParams once, at construction, as
 * read-only fields. Equality and hashing compare both values, and toString hides them.
 */
package unnamed

class AssociateSoftwareTokenRequest(params: ForgetDeviceParams) {
    val accessToken: String?

    val session: String?

    init {
        this.accessToken = params.accessToken
        this.session = params.session
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null) {
            // Requires an exact runtime class match, so a subclass instance never equals this one,
            // even with the same field values.
            if (AssociateSoftwareTokenRequest::class.java == other.javaClass) {
                val request = other as AssociateSoftwareTokenRequest
                if (this.accessToken != request.accessToken) {
                    return false
                }
                if (this.session != request.session) {
                    return false
                }
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so a request with both fields null hashes to 0.
        val result = (this.accessToken?.hashCode() ?: 0) * 31
        return result + (this.session?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "AssociateSoftwareTokenRequest(accessToken=*** Sensitive Data Redacted ***,session=*** Sensitive Data Redacted ***)"
    }
}
