/*
 * An immutable response model whose two nullable fields are copied from a builder when it is
 * built. Equality and hashing use both fields, and the text form masks both values.
 */
package unnamed

/**
 * @param builder The builder used instantiate this model
 */
class AssociateSoftwareTokenResponse(builder: AssociateSoftwareTokenResponseBuilder) {
    val secretCode: String? = builder.secretCode
    val session: String? = builder.session

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // instance of this class.
        if (other == null || this::class != other::class) return false

        other as AssociateSoftwareTokenResponse

        if (secretCode != other.secretCode) return false
        if (session != other.session) return false

        return true
    }

    override fun hashCode(): Int {
        var result = secretCode?.hashCode() ?: 0
        result = 31 * result + (session?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("AssociateSoftwareTokenResponse(")
        // Both values are masked whatever they hold, null included, so the printed form never
        // shows the secret code or the session.
        append("""secretCode=*** Sensitive Data Redacted ***,""")
        append("""session=*** Sensitive Data Redacted ***""")
        append(")")
    }
}
