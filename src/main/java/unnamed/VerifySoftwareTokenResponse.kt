/*
 * Carries the session and status of a token-verification response built from a builder. It has
 * value equality and a toString that hides the session.
 */
package unnamed

class VerifySoftwareTokenResponse(builder: VerifySoftwareTokenResponseBuilder) {

    /**
     * The builder's values are cast, so a builder holding a value of another type fails here with
     * ClassCastException.
     */
    val session: String? = builder.session as String?
    val status: VerifyTokenStatus? = builder.status as VerifyTokenStatus?

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null) if (other is VerifySoftwareTokenResponse) {
            if (this.session != other.session) {
                return false
            }
            if (this.status != other.status) {
                return false
            }
            return true
        }
        return false;
    }

    public override fun hashCode(): Int {
        // A null session or status contributes 0, so two responses with both fields null hash
        // alike.
        var result = this.session?.hashCode() ?: 0
        result = result * 31 + (this.status?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        var arrayList = ArrayList<String>(0)
        arrayList.add("status=$status")
        var extraParts = arrayList
        val partsString = "VerifySoftwareTokenResponse(session=*** Sensitive Data Redacted ***,${extraParts.joinToString(",")})"
        return partsString
    }
}
