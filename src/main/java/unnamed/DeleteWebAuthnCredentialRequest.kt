/*
 * Immutable request naming a WebAuthn credential id to delete along with an access token, compared
 * and hashed by both fields.
 */
package unnamed

class DeleteWebAuthnCredentialRequest(builder: DeleteCredentialBuilder) {

    val accessToken: String? = builder.accessToken
    val credentialId: String? = builder.credentialId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeleteWebAuthnCredentialRequest

        if (accessToken != other.accessToken) return false
        if (credentialId != other.credentialId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash is 31 times the token hash plus the id hash, with null counting as 0.
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (credentialId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("DeleteWebAuthnCredentialRequest(")
        // The token is replaced by a fixed marker, so it never appears in the string.
        append("accessToken=*** Sensitive Data Redacted ***,")
        append("credentialId=$credentialId")
        append(")")
    }
}
